/*
 * Sets or clears isChecked on one MainQuest row through the DAO's shared statement, which call
 * acquires, binds and runs inside a transaction before releasing it.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateMainQuestCheckedCallable(
    private val rowId: Int,
    private val dao: ValhallaDao_Impl,
    private val checked: Boolean
) : Callable<Unit> {
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.updateMainQuestCheckedStatement
        val _db: RoomDatabase = dao.db
        // The acquired statement is shared with later calls, so the release below is required.
        val _stmt: SupportSQLiteStatement = statement.acquire()
        // True becomes 1 and false becomes 0 at index 1. rowId follows at index 2.
        _stmt.bindLong(1, if (checked) 1L else 0L)
        _stmt.bindLong(2, rowId.toLong())
        try {
            _db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Skipped when executeUpdateDelete throws, so endTransaction then rolls the update
                // back.
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            // Returns the statement for reuse even when execution throws.
            statement.release(_stmt)
        }
    }
}
