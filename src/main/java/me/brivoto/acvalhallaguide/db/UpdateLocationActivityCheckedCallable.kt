/*
 * Writes one row's checked flag through the DAO's updateLocationActivityCheckedStatement, binding
 * 1 or 0 first and the rowid second, so that statement's SQL must take its placeholders in that
 * order. The statement is acquired before the outer try and released in its finally, so it goes
 * back to the DAO even if the transaction fails.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class UpdateLocationActivityCheckedCallable(
    val rowId: Int,
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateLocationActivityCheckedStatement.acquire()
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
                // endTransaction() runs in finally, so it follows beginTransaction() whether
                // executeUpdateDelete() and setTransactionSuccessful() complete or throw.
                dao.db.endTransaction()
            }
        } finally {
            dao.updateLocationActivityCheckedStatement.release(_stmt)
        }
    }
}
