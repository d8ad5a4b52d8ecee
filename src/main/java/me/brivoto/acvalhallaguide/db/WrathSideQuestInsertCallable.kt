package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class WrathSideQuestInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val wrathSideQuest: WrathSideQuest
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfWrathSideQuest.insertAndReturnId(wrathSideQuest)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      // This runs on every path, including when f throws before setTransactionSuccessful() is reached.
      dao.db.endTransaction()
    }
  }
}
