/*
 * Sets isChecked on all ParisQuest rows to flag, as 1 or 0, with the DAO's shared statement inside
 * one transaction.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetAllParisQuestsCheckedCallable(private val dao: ValhallaDao_Impl, private val flag: Boolean) :
    Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = dao.setAllParisQuestsCheckedStatement.acquire()
    val _tmp: Int
    _tmp = if (flag) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    try {
      dao.db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
      } finally {
        // Runs whether or not executeUpdateDelete() throws; without setTransactionSuccessful() the
        // update is rolled back.
        dao.db.endTransaction()
      }
    } finally {
      dao.setAllParisQuestsCheckedStatement.release(_stmt)
    }
  }
}
