/*
 * Binds number to the first placeholder of a shared statement from the dao and executes it in a
 * transaction, giving the statement back in finally whether or not it succeeds.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class DeleteMainQuestCallable(private val dao: ValhallaDao_Impl, private val number: Int) :
    Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = dao.deleteMainQuestStatement.acquire()
    _stmt.bindLong(1, number.toLong())
    try {
      dao.db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
      } finally {
        dao.db.endTransaction()
      }
    } finally {
      dao.deleteMainQuestStatement.release(_stmt)
    }
  }
}
