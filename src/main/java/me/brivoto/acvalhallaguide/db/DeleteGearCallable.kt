/*
 * Deletes by binding a single rowid to a shared statement from the dao and executing it in a
 * transaction; the statement is returned to the dao's holder in the outer finally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteGearCallable(
    val dao: ValhallaDao_Impl,
    val rowid: Int,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.deleteGearStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rowid.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
              } finally {
                dao.db.endTransaction()
              }
        } finally {
          dao.deleteGearStatement.release(_stmt)
        }
    }
}
