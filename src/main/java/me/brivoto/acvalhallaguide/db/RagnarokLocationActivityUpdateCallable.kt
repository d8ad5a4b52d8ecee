package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class RagnarokLocationActivityUpdateCallable(
    private val dao: ValhallaDao_Impl,
    private val name: String?,
    private val type: Int,
    private val subtype: Int,
    private val text: String?,
    private val sortOrder: Int,
) : Callable<Unit> {
    /**
     * Five parameters bind in order: name, type, subtype, text, sortOrder. The indices must match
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
        _stmt.bindLong(2, type.toLong())
        _stmt.bindLong(3, subtype.toLong())
        // Null text binds SQL NULL, as a null name does.
        if (text == null) {
            _stmt.bindNull(4)
        } else {
            _stmt.bindString(4, text)
        }
        // sortOrder is widened from Int to Long with no range check.
        _stmt.bindLong(5, sortOrder.toLong())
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
