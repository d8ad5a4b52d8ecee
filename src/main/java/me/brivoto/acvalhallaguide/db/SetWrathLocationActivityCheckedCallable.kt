/*
 * Sets isChecked on WrathLocationActivity rows at one location, with key matched against the
 * location column. It runs the update on the DAO's shared statement inside a transaction.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetWrathLocationActivityCheckedCallable(
    val key: Int,
    val dao: ValhallaDao_Impl,
    val enabled: Boolean
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setWrathLocationActivityCheckedStatement.acquire()
        var _argIndex: Int = 1
        // enabled becomes 1 or 0; for instance, enabled false with key 12 binds 0 at index 1 and
        // 12 at index 2.
        val _tmp: Int = if (enabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, key.toLong())
        try {
            dao.db.beginTransaction()
            try {
                // setTransactionSuccessful() is reached only if executeUpdateDelete() returns
                // without throwing. endTransaction() in the finally runs on
                // both paths.
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            // Runs after endTransaction(), returning the statement to the DAO even if the update
            // threw.
            dao.setWrathLocationActivityCheckedStatement.release(_stmt)
        }
    }
}
