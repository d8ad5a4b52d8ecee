/*
 * Inserts one Gear row in a transaction; if insertAndReturnId throws, setTransactionSuccessful is
 * skipped and endTransaction discards the work.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class GearInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val gear: Gear) : Callable<Long> {
  public override fun call(): Long {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfGear.insertAndReturnId(gear)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      dao.db.endTransaction()
    }
  }
}
