/*
 * Saves a row's checked state through the DAO's updateRagnarokLocationActivityCheckedStatement,
 * storing true as 1 and false as 0 alongside the rowid. Keeping the statement in a local ensures
 * release() gets the same shared object that acquire() returned. The nested finally blocks close
 * the transaction first and then hand the statement back.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateRagnarokLocationActivityCheckedCallable(
    private val rowId: Int,
    private val dao: ValhallaDao_Impl,
    private val checked: Boolean
) : Callable<Unit> {
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.updateRagnarokLocationActivityCheckedStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        _stmt.bindLong(1, if (checked) 1L else 0L)
        _stmt.bindLong(2, rowId.toLong())
        try {
            _db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Skipped when executeUpdateDelete() throws, while endTransaction() still runs.
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }
}
