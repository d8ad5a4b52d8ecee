/*
 * Inserts one Achievement through the DAO's insertion adapter inside its own transaction and
 * returns the row id; finally ends the transaction even when the insert throws.
 */
package me.brivoto.acvalhallaguide.db

import java.util.concurrent.Callable

class AchievementInsertCallable(
  private val dao: ValhallaDao_Impl,
  private val achievement: Achievement) : Callable<Long> {
  public override fun call(): Long {
    dao.db.beginTransaction()
    try {
      val _result: Long = dao.insertionAdapterOfAchievement.insertAndReturnId(achievement)
      dao.db.setTransactionSuccessful()
      return _result
    } finally {
      dao.db.endTransaction()
    }
  }
}
