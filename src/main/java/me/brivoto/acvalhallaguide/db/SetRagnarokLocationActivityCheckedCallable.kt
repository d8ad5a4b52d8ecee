package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetRagnarokLocationActivityCheckedCallable(
    private val location: Int,
    private val dao: ValhallaDao_Impl,
    private val checked: Boolean
) : Callable<Unit> {
    /**
     * Binds checked as 1 or 0 at index 1 and location at index 2 before execution.
     */
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.setRagnarokLocationActivityCheckedStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        _stmt.bindLong(1, if (checked) 1L else 0L)
        _stmt.bindLong(2, location.toLong())
        try {
            _db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Reached only when executeUpdateDelete() returns normally, while endTransaction()
                // runs either way.
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }
}
