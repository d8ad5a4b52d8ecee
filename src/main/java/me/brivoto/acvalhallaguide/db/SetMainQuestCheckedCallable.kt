package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetMainQuestCheckedCallable(
    private val type: Int,
    private val dao: ValhallaDao_Impl,
    private val checked: Boolean
) : Callable<Unit> {
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.setMainQuestCheckedStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        // Index 1 takes the flag as 1 or 0, and index 2 takes the type widened to Long.
        _stmt.bindLong(1, if (checked) 1L else 0L)
        _stmt.bindLong(2, type.toLong())
        try {
            _db.beginTransaction()
            try {
                // A throw here skips setTransactionSuccessful() but still reaches endTransaction().
                _stmt.executeUpdateDelete()
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }
}
