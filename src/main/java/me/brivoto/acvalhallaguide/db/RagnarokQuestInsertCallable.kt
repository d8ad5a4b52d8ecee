/*
 * Wraps a single RagnarokQuest insert in a transaction and returns the id that the dao's adapter
 * reports.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class RagnarokQuestInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val ragnarokQuest: RagnarokQuest
) : Callable<Long> {
  override fun call(): Long? {
    // Opened before the insert so the finally block always has a transaction to end.
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfRagnarokQuest.insertAndReturnId(ragnarokQuest)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      dao.db.endTransaction()
    }
  }
}
