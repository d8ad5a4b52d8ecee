/*
 * Runs the DAO's shared updateGearPartStatement with setId in placeholder 1 and rowid in
 * placeholder 2, inside a transaction on dao.db. The statement is returned to the DAO in the outer
 * finally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class GearPartUpdateCallable(
    val dao: ValhallaDao_Impl,
    val setId: Int,
    val rowid: Int,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateGearPartStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, setId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, rowid.toLong())
        try {
            dao.db.beginTransaction()
            try {
                // The commit happens only if this call returns. If it throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back.
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
              } finally {
                dao.db.endTransaction()
              }
        } finally {
          dao.updateGearPartStatement.release(_stmt)
        }
    }
}
