/*
 * Sets isChecked on all RagnarokQuest rows to 1 or 0 through the DAO's shared statement, in a
 * transaction, and returns the statement to Room afterwards.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetAllRagnarokQuestsCheckedCallable(
    private val dao: ValhallaDao_Impl,
    private val checked: Boolean
) : Callable<Unit> {
    public override fun call(): Unit {
        val statement: SharedSQLiteStatement = dao.setAllRagnarokQuestsCheckedStatement
        val _db: RoomDatabase = dao.db
        val _stmt: SupportSQLiteStatement = statement.acquire()
        _stmt.bindLong(1, if (checked) 1L else 0L)
        try {
            _db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Reached only when the update returns, so a throw leaves endTransaction() to roll
                // back.
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            // In the outer finally, the statement goes back after endTransaction(), also when the
            // update throws.
            statement.release(_stmt)
        }
    }
}
