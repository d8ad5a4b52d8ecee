package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class MainQuestUpdateCallable(
  private val dao: ValhallaDao_Impl,
  private val flag: String?,
  private val numberAlt: Int,
  private val number: Int,
  private val name: Int
) : Callable<Unit> {
  override fun call() {
    // The statement is shared, so the outer finally must hand it back whatever happens.
    val _stmt: SupportSQLiteStatement = dao.updateMainQuestStatement.acquire()
    // A null flag is bound as SQL NULL instead of throwing.
    if (flag == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, flag)
    }
    _stmt.bindLong(2, numberAlt.toLong())
    _stmt.bindLong(3, number.toLong())
    _stmt.bindLong(4, name.toLong())
    try {
      dao.db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
      } finally {
        dao.db.endTransaction()
      }
    } finally {
      dao.updateMainQuestStatement.release(_stmt)
    }
  }
}
