package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class WrathLocationInsertCallable(
  private val __db: ValhallaDao_Impl,
  private val wrathLocation: WrathLocationActivity
) : Callable<Long> {
  override fun call(): Long? {
    __db.database.c()
    try {
      val _result: Long = `__db`.insertAdapter12.f(wrathLocation)
      // This is reached only if the insert completed without throwing an exception.
      `__db`.database.o()
      return _result
    } finally {
      `__db`.database.k()
    }
  }
}
