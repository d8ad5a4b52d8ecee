/*
 * Rewrites one WrathLocationActivity row through the DAO's shared update statement, inside its own
 * transaction. The five fields are bound by position: firstText to 1, firstValue to 2, secondValue
 * to 3, secondText to 4 and rowId to 5. With the SQL of UpdateWrathLocationActivityStatement, that
 * fills name, location, type, subtype and the rowid match.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class WrathLocationActivityUpdateCallable(
    val dao: ValhallaDao_Impl,
    val firstText: String?,
    val firstValue: Int,
    val secondValue: Int,
    val secondText: String?,
    val rowId: Int
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateWrathLocationActivityStatement.acquire()
        var _argIndex: Int = 1
        // Null text is bound with bindNull, because bindString takes only a non-null String.
        if (firstText == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, firstText)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, firstValue.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, secondValue.toLong())
        _argIndex = 4
        if (secondText == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, secondText)
        }
        _argIndex = 5
        _stmt.bindLong(_argIndex, rowId.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            // Released in finally so the statement is returned even if executeUpdateDelete() throws.
            dao.updateWrathLocationActivityStatement.release(_stmt)
        }
    }
}
