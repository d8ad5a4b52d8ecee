/*
 * Runs a single WrathQuest insert in a transaction and returns its row id.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class WrathQuestInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val wrathQuest: WrathQuest
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfWrathQuest.insertAndReturnId(wrathQuest)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      // Closes the transaction even on failure and commits only if it was marked successful.
      dao.db.endTransaction()
    }
  }
}
