package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class HutItemInsertCallable(
  private val __db: ValhallaDao_Impl,
  private val item: HutItem
) : Callable<Long> {
  override fun call(): Long? {
    __db.database.c()
    try {
      val _result: Long = __db.insertAdapter9.f(item)
      __db.database.o()
      return _result
    } finally {
      // This runs even if the insert throws, and o() is then skipped.
      __db.database.k()
    }
  }
}
