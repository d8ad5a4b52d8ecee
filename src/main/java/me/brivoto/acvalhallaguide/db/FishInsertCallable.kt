package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class FishInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val fish: Fish) : Callable<Long> {
  public override fun call(): Long {
    // Marked successful only after the insert returns; otherwise it rolls back.
    dao.__db.beginTransaction()
    try {
      val _result: Long = dao.__insertAdapterOfFish.insertAndReturnId(fish)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
