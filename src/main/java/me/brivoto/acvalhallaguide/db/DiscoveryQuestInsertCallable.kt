/*
 * Inserts one DiscoveryQuest through the dao's insertion adapter inside a transaction and returns
 * its row id.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class DiscoveryQuestInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val discoveryQuest: DiscoveryQuest
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfDiscoveryQuest.insertAndReturnId(discoveryQuest)
      // Reached only if the insert returns; otherwise endTransaction rolls the insert back.
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      dao.db.endTransaction()
    }
  }
}
