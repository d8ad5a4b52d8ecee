/*
 * Sets isChecked on every RagnarokLocationActivity row by binding 1 or 0 into the DAO's shared
 * statement and running it in one transaction.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetAllRagnarokLocationActivitiesCheckedCallable(
    private val dao: ValhallaDao_Impl,
    private val checked: Boolean
) : Callable<Unit> {
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.setAllRagnarokLocationActivitiesCheckedStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        // The only placeholder is index 1; the boolean becomes a Long directly.
        _stmt.bindLong(1, if (checked) 1L else 0L)
        try {
            _db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Reached only if the update returns; otherwise endTransaction() rolls the change
                // back.
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            // Runs after endTransaction(), so the statement is returned even when execution fails.
            statement.release(_stmt)
        }
    }
}
