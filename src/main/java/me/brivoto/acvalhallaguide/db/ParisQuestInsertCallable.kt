package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class ParisQuestInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val parisQuest: ParisQuest
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.c()
    try {
      val _result: Long = dao.insertionAdapterOfParisQuest.f(parisQuest)
      // This is reached only when the insert returned normally, and never after an exception.
      dao.db.o()
      return _result
    } finally {
      dao.db.k()
    }
  }
}
