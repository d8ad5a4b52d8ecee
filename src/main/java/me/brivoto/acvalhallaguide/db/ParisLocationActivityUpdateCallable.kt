/*
 * Binds five values into the DAO's shared Paris location activity update statement and runs it
 * inside a transaction on the DAO's database. The statement is released afterwards. name and title
 * may be null and are then bound as SQL NULL, while kind, level and position are bound as
 * integers.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class ParisLocationActivityUpdateCallable(
    val dao: ValhallaDao_Impl,
    val name: String?,
    val kind: Int,
    val level: Int,
    val title: String?,
    val position: Int
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateParisLocationActivityStatement.acquire()
        // _argIndex tracks the current placeholder, and the values go to indices 1 through 5 in
        // turn. The order here must match the placeholder order in the statement's SQL.
        var _argIndex: Int = 1
        if (name == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, name)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, kind.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, level.toLong())
        _argIndex = 4
        if (title == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, title)
        }
        _argIndex = 5
        _stmt.bindLong(_argIndex, position.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            // The release runs even when the update or the transaction throws, so the next acquire
            // can reuse the statement.
            dao.updateParisLocationActivityStatement.release(_stmt)
        }
    }
}
