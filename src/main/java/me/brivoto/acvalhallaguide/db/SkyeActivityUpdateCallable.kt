package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SkyeActivityUpdateCallable(
    private val dao: ValhallaDao_Impl,
    private val name: String?,
    private val type: Int,
    private val subtype: String?,
    private val rowid: Int,
) : Callable<Unit> {
    /**
     * Binds name, type, subtype and rowid at indices 1 to 4. The order must match the shared
     * statement's placeholders.
     */
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.updateSkyeActivityStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        if (name == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, name)
        }
        _stmt.bindLong(2, type.toLong())
        // A null subtype binds SQL NULL, as a null name does.
        if (subtype == null) {
            _stmt.bindNull(3)
        } else {
            _stmt.bindString(3, subtype)
        }
        _stmt.bindLong(4, rowid.toLong())
        try {
            _db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            // Runs even if execution throws.
            statement.release(_stmt)
        }
    }
}
