package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class DiscoveryQuestInsertCallable(
  private val __db: ValhallaDao_Impl,
  private val discoveryQuest: DiscoveryQuest
) : Callable<Long> {
  override fun call(): Long? {
    __db.database.c()
    try {
      val _result: Long = `__db`.insertAdapter16.f(discoveryQuest)
      // This is reached only if the insert completed without throwing an exception.
      `__db`.database.o()
      return _result
    } finally {
      `__db`.database.k()
    }
  }
}
