/*
 * Updates the isChecked flag of a WrathSideQuest row, using the DAO's shared statement and
 * database held in locals. Placeholders are bound by fixed index, 1 for the flag as 1 or 0 and 2
 * for rowId, so they must follow the placeholder order of the statement's SQL.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateWrathSideQuestCheckedCallable(
    private val rowId: Int,
    private val dao: ValhallaDao_Impl,
    private val checked: Boolean
) : Callable<Unit> {
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.updateWrathSideQuestCheckedStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        _stmt.bindLong(1, if (checked) 1L else 0L)
        _stmt.bindLong(2, rowId.toLong())
        try {
            _db.beginTransaction()
            try {
                // If executeUpdateDelete() throws, setTransactionSuccessful() is skipped while
                // endTransaction() still runs in finally.
                _stmt.executeUpdateDelete()
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            // Release returns the statement to the shared holder even when the update failed.
            statement.release(_stmt)
        }
    }
}
