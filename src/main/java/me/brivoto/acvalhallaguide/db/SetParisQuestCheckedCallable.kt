/*
 * Sets isChecked on ParisQuest rows of one type, with key matched against the type column. It
 * acquires the DAO's shared statement, binds both values, and runs the update in a transaction.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetParisQuestCheckedCallable(
    val key: Int,
    val dao: ValhallaDao_Impl,
    val enabled: Boolean
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setParisQuestCheckedStatement.acquire()
        var _argIndex: Int = 1
        // enabled is bound as 1 or 0; for example, enabled true with key 4 binds 1 at index 1 and
        // 4 at index 2.
        val _tmp: Int = if (enabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, key.toLong())
        // If executeUpdateDelete() throws, setTransactionSuccessful() is skipped, but
        // endTransaction() and the release still run, inner finally before
        // outer.
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.setParisQuestCheckedStatement.release(_stmt)
        }
    }
}
