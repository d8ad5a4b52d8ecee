package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class GearInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val gear: Gear) : Callable<Long> {
  public override fun call(): Long {
    // The insert commits only after setTransactionSuccessful; otherwise it is rolled back.
    dao.__db.beginTransaction()
    try {
      val _result: Long = dao.__insertAdapterOfGear.insertAndReturnId(gear)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
