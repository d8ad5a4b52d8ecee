package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class WrathSideQuestInsertCallable(
  private val __db: ValhallaDao_Impl,
  private val wrathSideQuest: WrathSideQuest
) : Callable<Long> {
  override fun call(): Long? {
    __db.database.c()
    try {
      val _result: Long = `__db`.insertAdapter11.f(wrathSideQuest)
      `__db`.database.o()
      return _result
    } finally {
      // This runs on every path, including when f throws before o() is reached.
      `__db`.database.k()
    }
  }
}
