package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class DanuTemplarInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val danuTemplar: DanuTemplar
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfDanuTemplar.insertAndReturnId(danuTemplar)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      // This runs on every path, even when the insert throws before setTransactionSuccessful().
      dao.db.endTransaction()
    }
  }
}
