package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class WrathSideQuestInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val wrathSideQuest: WrathSideQuest
) : Callable<Long> {
  override fun call(): Long? {
    dao.db.c()
    try {
      val _result: Long = dao.insertionAdapterOfWrathSideQuest.f(wrathSideQuest)
      dao.db.o()
      return _result
    } finally {
      // This runs on every path, including when f throws before o() is reached.
      dao.db.k()
    }
  }
}
