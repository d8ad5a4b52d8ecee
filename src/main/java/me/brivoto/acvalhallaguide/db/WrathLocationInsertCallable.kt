/*
 * Inserts one WrathLocationActivity through the dao's adapter in its own transaction and returns
 * the row id.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class WrathLocationInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val wrathLocation: WrathLocationActivity
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfWrathLocationActivity.insertAndReturnId(wrathLocation)
      // Skipped when the insert throws, so endTransaction then rolls back.
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      dao.db.endTransaction()
    }
  }
}
