/*
 * Writes enabled, as 1 or 0, through the DAO's shared DiscoveryQuest statement inside one
 * transaction, then hands the statement back.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetAllDiscoveryQuestsCheckedCallable(
    val dao: ValhallaDao_Impl,
    val enabled: Boolean
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setAllDiscoveryQuestsCheckedStatement.acquire()
        // The statement has one placeholder, so only index 1 is bound.
        var _argIndex: Int = 1
        val _tmp: Int = if (enabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // Both finally blocks run innermost first, so endTransaction() runs before the statement is released.
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Marks the transaction for commit only after executeUpdateDelete() returns; if it
                // throws, endTransaction() rolls the change back.
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.setAllDiscoveryQuestsCheckedStatement.release(_stmt)
        }
    }
}
