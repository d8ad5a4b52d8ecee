/*
 * Writes a Templar row's checked flag in a transaction, using the statement object the DAO shares.
 * Placeholder 1 gets 1 for true or 0 for false, and placeholder 2 gets rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class UpdateTemplarCheckedCallable(
    val rowid: Int,
    val dao: ValhallaDao_Impl,
    val checked: Boolean,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.updateTemplarCheckedStatement.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (checked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, rowid.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
              } finally {
                dao.db.endTransaction()
              }
        } finally {
          // Returning the statement lets the next acquire() reuse the compiled SQL.
          dao.updateTemplarCheckedStatement.release(_stmt)
        }
    }
}
