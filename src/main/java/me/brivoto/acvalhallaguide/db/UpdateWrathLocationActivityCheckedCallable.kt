/*
 * Stores a WrathLocationActivity row's checked state, using key as the rowid and enabled as the
 * flag. The flag binds to placeholder 1 as 1 or 0 and key to placeholder 2, then one transaction
 * runs the update and commits only if it finished.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateWrathLocationActivityCheckedCallable(
    val key: Int,
    val dao: ValhallaDao_Impl,
    val enabled: Boolean
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateWrathLocationActivityCheckedStatement.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (enabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, key.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.updateWrathLocationActivityCheckedStatement.release(_stmt)
        }
    }
}
