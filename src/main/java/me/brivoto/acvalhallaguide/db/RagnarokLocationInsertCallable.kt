package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class RagnarokLocationInsertCallable(
  private val __db: ValhallaDao_Impl,
  private val ragnarokLocation: RagnarokLocationActivity
) : Callable<Long> {
  override fun call(): Long? {
    __db.database.c()
    try {
      val _result: Long = `__db`.insertAdapter19.f(ragnarokLocation)
      `__db`.database.o()
      return _result
    } finally {
      // This runs whether or not the insert succeeded, so every c() is followed by it.
      `__db`.database.k()
    }
  }
}
