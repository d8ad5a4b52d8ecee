/*
 * Marks one row checked or unchecked. The Boolean becomes 1 or 0 before binding because SQLite has
 * no boolean type. Both values are bound before the transaction opens, and the release in the
 * outer finally returns the statement even if beginTransaction throws.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class UpdateDlcQuestCheckedCallable(
    val rowid: Int,
    val dao: ValhallaDao_Impl,
    val checked: Boolean,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.updateDlcQuestCheckedStatement.acquire()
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
          dao.updateDlcQuestCheckedStatement.release(_stmt)
        }
    }
}
