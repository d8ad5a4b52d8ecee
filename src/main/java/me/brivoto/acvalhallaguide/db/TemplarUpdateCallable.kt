/*
 * Writes one update inside a transaction, using the DAO's shared compiled statement, which is
 * acquired first and handed back in finally. The three values fill that statement's placeholders
 * in order: text, then first, then second.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class TemplarUpdateCallable(
    val dao: ValhallaDao_Impl,
    val text: String?,
    val first: Int,
    val second: Int,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.updateTemplarStatement.acquire()
        var _argIndex: Int = 1
        // Placeholder indices start at 1, and a null text is bound as SQL NULL.
        if (text == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, text)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, first.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, second.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
              } finally {
                dao.db.endTransaction()
              }
        } finally {
          dao.updateTemplarStatement.release(_stmt)
        }
    }
}
