package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class WrathQuestInsertCallable(
  private val __db: ValhallaDao_Impl,
  private val wrathQuest: WrathQuest
) : Callable<Long> {
  override fun call(): Long? {
    __db.database.c()
    try {
      val _result: Long = `__db`.insertAdapter10.f(wrathQuest)
      // This is reached only when the insert returned without throwing an exception.
      `__db`.database.o()
      return _result
    } finally {
      `__db`.database.k()
    }
  }
}
