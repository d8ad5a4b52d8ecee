package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class DanuTemplarInsertCallable(
  private val __db: ValhallaDao_Impl,
  private val danuTemplar: DanuTemplar
) : Callable<Long> {
  override fun call(): Long? {
    __db.database.c()
    try {
      val _result: Long = `__db`.insertAdapter13.f(danuTemplar)
      `__db`.database.o()
      return _result
    } finally {
      // This runs on every path, even when the insert throws before o().
      `__db`.database.k()
    }
  }
}
