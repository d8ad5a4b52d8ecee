/*
 * Stores a row's checked state as 1 or 0 through the DAO's shared statement, with the rowid bound
 * to the second placeholder. The statement is read once into a local, so the same instance is both
 * acquired and released. The update is wrapped in a transaction, so a thrown error leaves the row
 * unchanged.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateDiscoveryQuestCheckedCallable(
    private val rowId: Int,
    private val dao: ValhallaDao_Impl,
    private val checked: Boolean
) : Callable<Unit> {
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.updateDiscoveryQuestCheckedStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        _stmt.bindLong(1, if (checked) 1L else 0L)
        _stmt.bindLong(2, rowId.toLong())
        try {
            _db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Skipped if executeUpdateDelete() throws.
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }
}
