package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetSkyeActivityCheckedCallable(
    val type: Int,
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setSkyeActivityCheckedStatement.acquire()
        var _argIndex: Int = 1
        // checked is bound as 1 or 0 at index 1, then type at index 2.
        val tmp: Long = if (checked) 1L else 0L
        _stmt.bindLong(_argIndex, tmp)
        _argIndex = 2
        _stmt.bindLong(_argIndex, type.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                // endTransaction() runs in finally, after beginTransaction() whether or not
                // executeUpdateDelete() and setTransactionSuccessful() complete.
                dao.db.endTransaction()
            }
        } finally {
            dao.setSkyeActivityCheckedStatement.release(_stmt)
        }
    }
}
