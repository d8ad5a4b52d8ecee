/*
 * Runs a shared statement from the dao with the fixed value 22 bound to its first placeholder,
 * inside a transaction, so each call targets the same value; the statement is released in the
 * outer finally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteRagnarokQuestCallable(
    val dao: ValhallaDao_Impl
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = dao.deleteRagnarokQuestStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, 22.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.deleteRagnarokQuestStatement.release(_stmt)
        }
    }
}
