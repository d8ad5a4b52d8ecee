/*
 * Inserts a Fish within a transaction and returns the adapter's row id; the transaction is marked
 * successful before the return, so finally commits it.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class FishInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val fish: Fish) : Callable<Long> {
  public override fun call(): Long {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfFish.insertAndReturnId(fish)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      dao.db.endTransaction()
    }
  }
}
