/*
 * Sets isChecked on all Fish rows to checked by binding 1 or 0 into the DAO's shared statement and
 * running it in one transaction.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetAllFishCheckedCallable(
    val dao: ValhallaDao_Impl,
    val checked: Boolean,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setAllFishCheckedStatement.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (checked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
              } finally {
                dao.db.endTransaction()
              }
        } finally {
          // Sits in the outer finally, so the statement returns to the pool after
          // endTransaction(), even on failure.
          dao.setAllFishCheckedStatement.release(_stmt)
        }
    }
}
