/*
 * Binds checked as 1 or 0 into the DAO's setAllMainQuestsCheckedStatement, runs it in one
 * transaction and hands the statement back afterwards.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetAllMainQuestsCheckedCallable(
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setAllMainQuestsCheckedStatement.acquire()
        val _argIndex: Int = 1
        // The flag goes straight to a Long, 1 for true and 0 for false, for the statement's single
        // placeholder.
        val tmp: Long = if (checked) 1L else 0L
        _stmt.bindLong(_argIndex, tmp)
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                // endTransaction() is in finally; setTransactionSuccessful() is skipped when
                // executeUpdateDelete() throws, but endTransaction() still runs.
                dao.db.endTransaction()
            }
        } finally {
            // Released in the outer finally, after endTransaction(), so the statement goes back
            // whether or not the update succeeded.
            dao.setAllMainQuestsCheckedStatement.release(_stmt)
        }
    }
}
