package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class RagnarokLocationActivityUpdateCallable(
    private val dao: ValhallaDao_Impl,
    private val name: String?,
    private val location: Int,
    private val type: Int,
    private val subtype: String?,
    private val rowid: Int,
) : Callable<Unit> {
    /**
     * Five parameters bind in order: name, location, type, subtype, rowid. The indices must match
     * the shared statement's placeholders.
     */
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.updateRagnarokLocationActivityStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        if (name == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, name)
        }
        _stmt.bindLong(2, location.toLong())
        _stmt.bindLong(3, type.toLong())
        // Null subtype binds SQL NULL, as a null name does.
        if (subtype == null) {
            _stmt.bindNull(4)
        } else {
            _stmt.bindString(4, subtype)
        }
        // rowid is widened from Int to Long with no range check.
        _stmt.bindLong(5, rowid.toLong())
        try {
            _db.beginTransaction()
            try {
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
