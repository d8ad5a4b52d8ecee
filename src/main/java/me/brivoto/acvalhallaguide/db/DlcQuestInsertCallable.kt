/*
 * Runs a single DlcQuest insert through the DAO's adapter inside a transaction and returns its row
 * id; finally ends the transaction even if the insert fails.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class DlcQuestInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val dlcQuest: DlcQuest) : Callable<Long> {
  public override fun call(): Long {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfDlcQuest.insertAndReturnId(dlcQuest)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      dao.db.endTransaction()
    }
  }
}
