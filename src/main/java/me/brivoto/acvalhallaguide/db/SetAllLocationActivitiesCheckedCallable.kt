/*
 * Writes one isChecked value to every LocationActivity row: call() takes the DAO's shared
 * statement, binds the flag, runs the update inside a transaction and releases the statement.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetAllLocationActivitiesCheckedCallable(
    private val dao: ValhallaDao_Impl,
    private val checked: Boolean
) : Callable<Unit> {
    /**
     * Binds only the flag, at index 1, as 1 or 0.
     */
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.setAllLocationActivitiesCheckedStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        _stmt.bindLong(1, if (checked) 1L else 0L)
        try {
            _db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Skipped if executeUpdateDelete() throws, while endTransaction() in finally still runs.
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            // The finally blocks unwind innermost first, so this runs after endTransaction() and
            // the shared statement goes back whether or not the update succeeded.
            statement.release(_stmt)
        }
    }
}
