package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class WrathSideQuestUpdateCallable(
    val dao: ValhallaDao_Impl,
    val text: String?,
    val value: Int,
    val rowId: Int
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateWrathSideQuestStatement.acquire()
        // Placeholders 1, 2 and 3 take text, value and rowId in that order; a null text binds SQL
        // NULL.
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
                // setTransactionSuccessful() is reached only when executeUpdateDelete() returns;
                // endTransaction() runs in finally either way.
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.updateWrathSideQuestStatement.release(_stmt)
        }
    }
}
