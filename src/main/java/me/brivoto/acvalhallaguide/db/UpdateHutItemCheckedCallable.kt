/*
 * Saves a row's checked state as 1 or 0 through the DAO's shared statement, held in a local so
 * that acquire and release use the same object. The update runs in a transaction. If
 * executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls the
 * change back.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UpdateHutItemCheckedCallable(
    private val rowId: Int,
    private val dao: ValhallaDao_Impl,
    private val checked: Boolean
) : Callable<Unit> {
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.updateHutItemCheckedStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        _stmt.bindLong(1, if (checked) 1L else 0L)
        _stmt.bindLong(2, rowId.toLong())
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
