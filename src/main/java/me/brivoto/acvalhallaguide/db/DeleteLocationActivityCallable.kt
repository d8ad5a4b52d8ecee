/*
 * Binds numberAlt as the only parameter of a shared statement from the dao and runs it inside a
 * transaction, which rolls back if the statement throws; the statement is given back in the outer
 * finally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteLocationActivityCallable(
  private val dao: ValhallaDao_Impl,
  private val numberAlt: Int
) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = dao.deleteLocationActivityStatement.acquire()
    _stmt.bindLong(1, numberAlt.toLong())
    try {
      dao.db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
      } finally {
        dao.db.endTransaction()
      }
    } finally {
      dao.deleteLocationActivityStatement.release(_stmt)
    }
  }
}
