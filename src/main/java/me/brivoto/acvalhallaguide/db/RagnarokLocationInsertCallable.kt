package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class RagnarokLocationInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val ragnarokLocation: RagnarokLocationActivity
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfRagnarokLocationActivity.insertAndReturnId(ragnarokLocation)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      // This runs whether or not the insert succeeded, so every beginTransaction() is followed by it.
      dao.db.endTransaction()
    }
  }
}
