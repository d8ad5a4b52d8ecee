package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class ParisLocationInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val parisLocation: ParisLocationActivity
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfParisLocationActivity.insertAndReturnId(parisLocation)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      // This runs whether or not the insert succeeded, so it follows every beginTransaction().
      dao.db.endTransaction()
    }
  }
}
