package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetParisLocationActivityCheckedCallable(
    val location: Int,
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setParisLocationActivityCheckedStatement.acquire()
        var _argIndex: Int = 1
        // checked becomes 1 or 0 at index 1; location is bound at index 2.
        val tmp: Long = if (checked) 1L else 0L
        _stmt.bindLong(_argIndex, tmp)
        _argIndex = 2
        _stmt.bindLong(_argIndex, location.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                // endTransaction() is in finally, so it follows beginTransaction() whether or not
                // executeUpdateDelete() and setTransactionSuccessful() finish.
                dao.db.endTransaction()
            }
        } finally {
            dao.setParisLocationActivityCheckedStatement.release(_stmt)
        }
    }
}
