/*
 * Binds text, value and rowId into the DAO's shared update statement, runs it in its own
 * transaction and hands the statement back to the pool.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class RagnarokQuestUpdateCallable(
    val dao: ValhallaDao_Impl,
    val text: String?,
    val value: Int,
    val rowId: Int
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateRagnarokQuestStatement.acquire()
        // Parameters 1 to 3 follow this order, which must match the placeholders of
        // updateRagnarokQuestStatement's SQL; a null text binds SQL NULL.
        var _argIndex: Int = 1
        if (text == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, text)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, value.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, rowId.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Skipped when the update throws, so endTransaction() rolls the change back.
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            // The statement is released in finally, so a failing executeUpdateDelete() still hands it back.
            dao.updateRagnarokQuestStatement.release(_stmt)
        }
    }
}
