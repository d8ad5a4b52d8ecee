/*
 * Sets isChecked on the WrathSideQuest rows whose type equals numberFourth, inside a transaction.
 * It uses the DAO's shared statement, which is released in the outer finally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetWrathSideQuestCheckedCallable(
  private val numberFourth: Int,
  private val dao: ValhallaDao_Impl,
  private val flag: Boolean
) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = dao.setWrathSideQuestCheckedStatement.acquire()
    val _tmp: Int
    _tmp = if (flag) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    // numberFourth fills the type placeholder; if no WrathSideQuest row has that type, no rows
    // change.
    _stmt.bindLong(2, numberFourth.toLong())
    try {
      dao.db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
      } finally {
        dao.db.endTransaction()
      }
    } finally {
      dao.setWrathSideQuestCheckedStatement.release(_stmt)
    }
  }
}
