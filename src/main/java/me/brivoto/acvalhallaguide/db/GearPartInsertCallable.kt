package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class GearPartInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val gearPart: GearPart) : Callable<Long> {
  public override fun call(): Long {
    // The insert is committed only if it completes before setTransactionSuccessful.
    dao.__db.beginTransaction()
    try {
      val _result: Long = dao.__insertAdapterOfGearPart.insertAndReturnId(gearPart)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
