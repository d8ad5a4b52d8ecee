package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class SkyeActivityInsertCallable(
  private val __db: ValhallaDao_Impl,
  private val skyeActivity: SkyeActivity
) : Callable<Long> {
  override fun call(): Long? {
    __db.database.c()
    try {
      val _result: Long = `__db`.insertAdapter17.f(skyeActivity)
      `__db`.database.o()
      return _result
    } finally {
      // This runs on every path, even when the insert throws before o().
      `__db`.database.k()
    }
  }
}
