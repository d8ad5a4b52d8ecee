/*
 * Stores whether one row is checked, using the DAO's updateParisLocationActivityCheckedStatement.
 * The flag becomes 1L or 0L and is bound at index 1, with the rowid at index 2. Each acquire sits
 * just before the outer try, and its finally holds the release, so every acquired statement is
 * returned even if the transaction fails.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class UpdateParisLocationActivityCheckedCallable(
    val rowId: Int,
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateParisLocationActivityCheckedStatement.acquire()
        var _argIndex: Int = 1
        val tmp: Long = if (checked) 1L else 0L
        _stmt.bindLong(_argIndex, tmp)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rowId.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                // endTransaction() is in finally so it always follows beginTransaction(), even when
                // executeUpdateDelete() or setTransactionSuccessful() throws.
                dao.db.endTransaction()
            }
        } finally {
            dao.updateParisLocationActivityCheckedStatement.release(_stmt)
        }
    }
}
