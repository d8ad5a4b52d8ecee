/*
 * Inserts one ParisQuest inside a transaction and returns the row id from insertAndReturnId.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class ParisQuestInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val parisQuest: ParisQuest
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfParisQuest.insertAndReturnId(parisQuest)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      // Runs on every path; if setTransactionSuccessful was not reached, the insert is rolled
      // back.
      dao.db.endTransaction()
    }
  }
}
