package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class HutItemInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val item: HutItem
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfHutItem.insertAndReturnId(item)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      // This runs even if the insert throws, and setTransactionSuccessful() is then skipped.
      dao.db.endTransaction()
    }
  }
}
