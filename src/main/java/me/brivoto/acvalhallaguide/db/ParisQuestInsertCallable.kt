package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class ParisQuestInsertCallable(
  private val __db: ValhallaDao_Impl,
  private val parisQuest: ParisQuest
) : Callable<Long> {
  override fun call(): Long? {
    __db.database.c()
    try {
      val _result: Long = `__db`.insertAdapter14.f(parisQuest)
      // This is reached only when the insert returned normally, and never after an exception.
      `__db`.database.o()
      return _result
    } finally {
      `__db`.database.k()
    }
  }
}
