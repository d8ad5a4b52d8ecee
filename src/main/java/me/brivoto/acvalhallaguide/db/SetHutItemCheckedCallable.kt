/*
 * Sets isChecked on the HutItem rows whose type equals numberAlt, inside a transaction. It works
 * through the DAO's shared statement, which is released in the outer finally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetHutItemCheckedCallable(
  private val numberAlt: Int,
  private val dao: ValhallaDao_Impl,
  private val flag: Boolean
) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = dao.setHutItemCheckedStatement.acquire()
    val _tmp: Int
    _tmp = if (flag) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    // numberAlt fills the type placeholder of the WHERE clause, so only HutItem rows of that type
    // change.
    _stmt.bindLong(2, numberAlt.toLong())
    try {
      dao.db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
      } finally {
        dao.db.endTransaction()
      }
    } finally {
      dao.setHutItemCheckedStatement.release(_stmt)
    }
  }
}
