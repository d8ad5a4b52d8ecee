/*
 * Inserts one Templar through the DAO's adapter between beginTransaction and endTransaction,
 * returning the row id from insertAndReturnId.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class TemplarInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val templar: Templar) : Callable<Long> {
  public override fun call(): Long {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfTemplar.insertAndReturnId(templar)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      dao.db.endTransaction()
    }
  }
}
