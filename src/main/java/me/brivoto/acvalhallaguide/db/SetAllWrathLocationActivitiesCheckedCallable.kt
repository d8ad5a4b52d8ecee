/*
 * Marks every WrathLocationActivity row checked or unchecked. It acquires the DAO's shared
 * statement, binds the flag, and runs the update in a transaction that commits only if the update
 * returns normally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetAllWrathLocationActivitiesCheckedCallable(private val dao: ValhallaDao_Impl, private val flag: Boolean) :
    Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = dao.setAllWrathLocationActivitiesCheckedStatement.acquire()
    val _tmp: Int
    _tmp = if (flag) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    try {
      dao.db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
      } finally {
        dao.db.endTransaction()
      }
    } finally {
      dao.setAllWrathLocationActivitiesCheckedStatement.release(_stmt)
    }
  }
}
