/*
 * Binds a new name, description, type, dlc and secret flag plus a rowid to a shared update
 * statement and runs it once inside a transaction. call() borrows the statement from the dao,
 * fills six placeholders in order, and returns the statement in the outer finally even if the
 * update throws.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class AchievementUpdateCallable(
    val dao: ValhallaDao_Impl,
    val name: String?,
    val description: String?,
    val type: Int,
    val dlc: Int,
    val secret: Boolean,
    val rowid: Int,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.updateAchievementStatement.acquire()
        var _argIndex: Int = 1
        if (name == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, name)
        }
        _argIndex = 2
        if (description == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, description)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, dlc.toLong())
        _argIndex = 5
        val _tmp: Int = if (secret) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 6
        // The rowid goes to the sixth and last placeholder, so it must match the statement's final
        // parameter.
        _stmt.bindLong(_argIndex, rowid.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
              } finally {
                dao.db.endTransaction()
              }
        } finally {
          dao.updateAchievementStatement.release(_stmt)
        }
    }
}
