/*
 * Writes a category value, or NULL, and a row id into a shared update statement borrowed from the
 * dao, runs it once inside a transaction, and hands the statement back in the outer finally even
 * when the update throws.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DanuTemplarUpdateCallable(
    val dao: ValhallaDao_Impl,
    val category: String?,
    val rowId: Int
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateDanuTemplarStatement.acquire()
        var _argIndex: Int = 1
        if (category == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, category)
        }
        _argIndex = 2
        // The row id fills the second placeholder, after the category.
        _stmt.bindLong(_argIndex, rowId.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // setTransactionSuccessful() runs only after executeUpdateDelete() succeeds;
                // endTransaction() in finally runs either way.
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.updateDanuTemplarStatement.release(_stmt)
        }
    }
}
