/*
 * Sets or clears the isChecked flag of one Achievement row. True is stored as 1 and false as 0 in
 * the first placeholder, and the rowid goes in the second. The update runs in its own transaction,
 * and the shared statement is released afterwards.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class UpdateAchievementCheckedCallable(
    val rowid: Int,
    val dao: ValhallaDao_Impl,
    val checked: Boolean,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateAchievementCheckedStatement.acquire()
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
          dao.updateAchievementCheckedStatement.release(_stmt)
        }
    }
}
