/*
 * Runs one update through the DAO's shared updateFishStatement, binding a nullable text and one
 * int, inside a transaction on dao.db. The statement is released back to the DAO in the outer
 * finally, whether or not the update succeeds.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class FishUpdateCallable(
    val dao: ValhallaDao_Impl,
    val text: String?,
    val first: Int,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.updateFishStatement.acquire()
        var _argIndex: Int = 1
        if (text == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, text)
        }
        // The int goes to placeholder 2, so the SQL held by updateFishStatement must expect the
        // text first and the int second.
        _argIndex = 2
        _stmt.bindLong(_argIndex, first.toLong())
        try {
            dao.db.beginTransaction()
            try {
                // The transaction is committed only when this call does not throw, because
                // setTransactionSuccessful is skipped otherwise.
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
              } finally {
                dao.db.endTransaction()
              }
        } finally {
          dao.updateFishStatement.release(_stmt)
        }
    }
}
