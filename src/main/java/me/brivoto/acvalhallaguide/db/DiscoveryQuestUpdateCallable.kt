/*
 * Binds a name, or NULL when absent, and a row id to a shared statement from the dao, then runs it
 * in a transaction that rolls back on failure; the statement is released in the outer finally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DiscoveryQuestUpdateCallable(
    private val dao: ValhallaDao_Impl,
    private val name: String?,
    private val rowId: Int,
) : Callable<Unit> {
    public override fun call(): Unit {
        // The statement holder and database are read from the dao once, so acquire and release use
        // the same holder.
        val statement: SharedSQLiteStatement = dao.updateDiscoveryQuestStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        if (name == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, name)
        }
        _stmt.bindLong(2, rowId.toLong())
        try {
            _db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Skipped when executeUpdateDelete() throws.
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }
}
