/*
 * Sets a checked flag through the DAO's updateParisQuestCheckedStatement, with enabled bound as 1
 * or 0 at index 1 and key at index 2. The transaction commits only when the update returns
 * normally; otherwise endTransaction rolls it back.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateParisQuestCheckedCallable(
    val key: Int,
    val dao: ValhallaDao_Impl,
    val enabled: Boolean
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateParisQuestCheckedStatement.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (enabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, key.toLong())
        // beginTransaction() runs inside the try, so a throw there still releases the statement.
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.updateParisQuestCheckedStatement.release(_stmt)
        }
    }
}
