/*
 * Sets isChecked on every DanuTemplar row to the given flag by binding 1 or 0 as the single
 * parameter of the DAO's setAllDanuTemplarsCheckedStatement and running it in one transaction.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetAllDanuTemplarsCheckedCallable(
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setAllDanuTemplarsCheckedStatement.acquire()
        val _argIndex: Int = 1
        val tmp: Long = if (checked) 1L else 0L
        _stmt.bindLong(_argIndex, tmp)
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                // endTransaction() is in finally, so it always follows beginTransaction(), and
                // setTransactionSuccessful() runs only when executeUpdateDelete() returns.
                dao.db.endTransaction()
            }
        } finally {
            // Returned to the shared statement after the transaction ends, including when the
            // update throws.
            dao.setAllDanuTemplarsCheckedStatement.release(_stmt)
        }
    }
}
