/*
 * Sets isChecked on all WrathQuest rows in one transaction through the DAO's shared statement.
 * Binding happens before the transaction opens, and the statement goes back to the DAO in the
 * outer finally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetAllWrathQuestsCheckedCallable(
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setAllWrathQuestsCheckedStatement.acquire()
        val _argIndex: Int = 1
        val tmp: Long = if (checked) 1L else 0L
        _stmt.bindLong(_argIndex, tmp)
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // setTransactionSuccessful() runs only if executeUpdateDelete() returns without
                // throwing; endTransaction() still runs afterwards.
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            // Runs after endTransaction() whatever the outcome, so a later call can acquire the
            // shared statement again.
            dao.setAllWrathQuestsCheckedStatement.release(_stmt)
        }
    }
}
