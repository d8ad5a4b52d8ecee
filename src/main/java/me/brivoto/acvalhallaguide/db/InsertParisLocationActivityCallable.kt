package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class InsertParisLocationActivityCallable(
    val rowId: Int,
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateParisLocationActivity.acquire()
        var _argIndex: Int = 1
        // checked becomes 1 or 0 for placeholder 1, and rowId fills placeholder 2.
        val tmp: Long = if (checked) 1L else 0L
        _stmt.bindLong(_argIndex, tmp)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rowId.toLong())
        try {
            dao.__db.c()
            try {
                _stmt.A()
                dao.__db.o()
            } finally {
                // k() is in finally so it always follows c(), even when A() or o() throws.
                dao.__db.k()
            }
        } finally {
            dao.__preparedStmtOfUpdateParisLocationActivity.release(_stmt)
        }
    }
}
