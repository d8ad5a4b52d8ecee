/*
 * Sets isChecked on the LocationActivity rows for one location, inside a transaction. It uses the
 * DAO's shared statement, acquired first and released in the outer finally even on failure.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetLocationActivityCheckedCallable(
  private val number: Int,
  private val dao: ValhallaDao_Impl,
  private val flag: Boolean
) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = dao.setLocationActivityCheckedStatement.acquire()
    val _tmp: Int
    _tmp = if (flag) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    // number is bound as the WHERE location value; if no row has that location, the update changes
    // nothing.
    _stmt.bindLong(2, number.toLong())
    try {
      dao.db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
      } finally {
        dao.db.endTransaction()
      }
    } finally {
      dao.setLocationActivityCheckedStatement.release(_stmt)
    }
  }
}
