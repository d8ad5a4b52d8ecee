package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class LocationActivityInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val locationActivity: LocationActivity) : Callable<Long> {
  public override fun call(): Long {
    // The finally block always ends the transaction; on an exception nothing is committed.
    dao.__db.beginTransaction()
    try {
      val _result: Long = dao.__insertAdapterOfLocationActivity.insertAndReturnId(locationActivity)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
