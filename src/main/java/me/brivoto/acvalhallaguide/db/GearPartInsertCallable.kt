/*
 * Inserts a GearPart through the DAO's adapter inside a transaction and returns the row id once
 * the transaction is marked successful and ended.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class GearPartInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val gearPart: GearPart) : Callable<Long> {
  public override fun call(): Long {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfGearPart.insertAndReturnId(gearPart)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      dao.db.endTransaction()
    }
  }
}
