/*
 * Binds checked as 1 or 0 into the DAO's setAllSkyeActivitiesCheckedStatement and runs it in its
 * own transaction before returning the statement.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetAllSkyeActivitiesCheckedCallable(
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setAllSkyeActivitiesCheckedStatement.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (checked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // The release sits in the outer finally, so it runs even if beginTransaction() throws.
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Marks the transaction for commit only once the update returns; a throw skips it
                // and endTransaction() rolls back.
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.setAllSkyeActivitiesCheckedStatement.release(_stmt)
        }
    }
}
