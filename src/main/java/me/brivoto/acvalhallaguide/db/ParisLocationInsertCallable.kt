package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class ParisLocationInsertCallable(
  private val __db: ValhallaDao_Impl,
  private val parisLocation: ParisLocationActivity
) : Callable<Long> {
  override fun call(): Long? {
    __db.database.c()
    try {
      val _result: Long = `__db`.insertAdapter15.f(parisLocation)
      `__db`.database.o()
      return _result
    } finally {
      // This runs whether or not the insert succeeded, so it follows every c().
      `__db`.database.k()
    }
  }
}
