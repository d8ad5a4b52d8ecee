/*
 * Runs the DAO's shared updateGearStatement with a nullable text and three ints bound to
 * placeholders 1 to 4 in that order, inside a transaction on dao.db. The statement is released
 * back to the DAO after the transaction ends, whether or not the update succeeded.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class GearUpdateCallable(
    val dao: ValhallaDao_Impl,
    val text: String?,
    val first: Int,
    val second: Int,
    val third: Int,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateGearStatement.acquire()
        var _argIndex: Int = 1
        // A null text binds SQL NULL to placeholder 1 instead of a string.
        if (text == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, text)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, first.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, second.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, third.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Marking the transaction successful only after the update returns means
                // endTransaction commits a completed change and rolls back one that threw.
                dao.db.setTransactionSuccessful()
              } finally {
                dao.db.endTransaction()
              }
        } finally {
          dao.updateGearStatement.release(_stmt)
        }
    }
}
