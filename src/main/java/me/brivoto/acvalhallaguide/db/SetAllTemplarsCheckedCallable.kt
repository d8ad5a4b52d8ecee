/*
 * Sets isChecked on all Templar rows to one value inside a transaction. It uses the DAO's shared
 * statement, which is acquired first and released in the outer finally even when the update
 * throws.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetAllTemplarsCheckedCallable(
    val dao: ValhallaDao_Impl,
    val checked: Boolean,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.setAllTemplarsCheckedStatement.acquire()
        var _argIndex: Int = 1
        // true binds 1 and false binds 0, the integer form of the flag that the UPDATE writes into
        // isChecked.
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
          dao.setAllTemplarsCheckedStatement.release(_stmt)
        }
    }
}
