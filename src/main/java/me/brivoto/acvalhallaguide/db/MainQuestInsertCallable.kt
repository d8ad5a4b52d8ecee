package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class MainQuestInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val mainQuest: MainQuest) : Callable<Long> {
  public override fun call(): Long {
    // Without setTransactionSuccessful, endTransaction rolls back and the insert is lost.
    dao.__db.beginTransaction()
    try {
      val _result: Long = dao.__insertAdapterOfMainQuest.insertAndReturnId(mainQuest)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
