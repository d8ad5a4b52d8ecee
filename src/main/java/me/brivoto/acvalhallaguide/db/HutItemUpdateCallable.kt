/*
 * Runs the DAO's shared updateHutItemStatement for one row, inside a transaction on dao.db, and
 * returns nothing. The statement is acquired first and released last, so the DAO can reuse it for
 * the next update.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class HutItemUpdateCallable(
    val dao: ValhallaDao_Impl,
    val name: String?,
    val type: Int,
    val rowId: Int
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateHutItemStatement.acquire()
        // name, type and rowId go to placeholders 1, 2 and 3 in that order; null name binds SQL
        // NULL.
        var _argIndex: Int = 1
        if (name == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, name)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, rowId.toLong())
        try {
            dao.db.beginTransaction()
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is never reached and
                // endTransaction rolls the change back. The exception still propagates to the
                // caller.
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            // Release sits in the outer finally so it runs after endTransaction, on success and on
            // failure alike.
            dao.updateHutItemStatement.release(_stmt)
        }
    }
}
