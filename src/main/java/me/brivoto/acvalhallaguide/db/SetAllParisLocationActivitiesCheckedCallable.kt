/*
 * Writes checked as 1 or 0 to every ParisLocationActivity row through the DAO's shared statement,
 * in a single transaction.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetAllParisLocationActivitiesCheckedCallable(
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        // acquire() hands out the statement compiled from createQuery(); it must go back through
        // release() below.
        val _stmt: SupportSQLiteStatement =
            dao.setAllParisLocationActivitiesCheckedStatement.acquire()
        val _argIndex: Int = 1
        val tmp: Long = if (checked) 1L else 0L
        _stmt.bindLong(_argIndex, tmp)
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                // endTransaction() is in finally, so it follows beginTransaction() even when
                // executeUpdateDelete() throws before setTransactionSuccessful().
                dao.db.endTransaction()
            }
        } finally {
            // Sits in the outer finally, so it runs after endTransaction() even when the update
            // fails.
            dao.setAllParisLocationActivitiesCheckedStatement.release(_stmt)
        }
    }
}
