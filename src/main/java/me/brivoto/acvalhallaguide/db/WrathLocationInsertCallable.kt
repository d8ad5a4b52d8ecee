package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class WrathLocationInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val wrathLocation: WrathLocationActivity
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.c()
    try {
      val _result: Long = dao.insertionAdapterOfWrathLocationActivity.f(wrathLocation)
      // This is reached only if the insert completed without throwing an exception.
      dao.db.o()
      return _result
    } finally {
      dao.db.k()
    }
  }
}
