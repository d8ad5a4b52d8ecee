/*
 * Applies one ParisQuest update by binding name, type and rowid into the DAO's shared statement.
 * The statement then runs inside a transaction on the DAO's database and is released afterwards.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class ParisQuestUpdateCallable(
    private val dao: ValhallaDao_Impl,
    private val name: String?,
    private val type: Int,
    private val rowid: Int,
) : Callable<Unit> {
    /**
     * Binds name, type and rowid at indices 1 to 3, in the shared statement's placeholder order.
     */
    public override fun call(): Unit {
        // The statement and database are read into locals once, so acquire and release are paired
        // on the same SharedSQLiteStatement.
        val statement: SharedSQLiteStatement = dao.updateParisQuestStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        if (name == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, name)
        }
        _stmt.bindLong(2, type.toLong())
        _stmt.bindLong(3, rowid.toLong())
        try {
            _db.beginTransaction()
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // change back. The outer finally still releases the statement.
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
