/*
 * Performs a transactional insert of one MainQuest and returns the adapter's row id; an exception
 * from the insert leaves the transaction unmarked, so it is not committed.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class MainQuestInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val mainQuest: MainQuest) : Callable<Long> {
  public override fun call(): Long {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfMainQuest.insertAndReturnId(mainQuest)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      dao.db.endTransaction()
    }
  }
}
