package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class AchievementInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val achievement: Achievement) : Callable<Long> {
  public override fun call(): Long {
    // The returned id is the new row's rowid, read inside the same transaction.
    dao.__db.beginTransaction()
    try {
      val _result: Long = dao.__insertAdapterOfAchievement.insertAndReturnId(achievement)
      dao.__db.setTransactionSuccessful()
      return _result
    } finally {
      dao.__db.endTransaction()
    }
  }
}
