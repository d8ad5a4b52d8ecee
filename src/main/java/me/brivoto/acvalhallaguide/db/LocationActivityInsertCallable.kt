/*
 * Inserts a LocationActivity in its own transaction via the DAO's insertion adapter; the row id is
 * returned after setTransactionSuccessful, and finally ends the transaction on every path.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class LocationActivityInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val locationActivity: LocationActivity) : Callable<Long> {
  public override fun call(): Long {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfLocationActivity.insertAndReturnId(locationActivity)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      dao.db.endTransaction()
    }
  }
}
