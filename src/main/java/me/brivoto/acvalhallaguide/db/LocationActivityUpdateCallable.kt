package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class LocationActivityUpdateCallable(
  private val dao: ValhallaDao_Impl,
  private val name: String?,
  private val number: Int,
  private val numberAlt: Int,
  private val type: String?,
  private val flag: Int
) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = dao.updateLocationActivityStatement.acquire()
    // name and type may both be null, and each is then bound as SQL NULL.
    if (name == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, name)
    }
    _stmt.bindLong(2, number.toLong())
    _stmt.bindLong(3, numberAlt.toLong())
    if (type == null) {
      _stmt.bindNull(4)
    } else {
      _stmt.bindString(4, type)
    }
    // flag is an Int here and is bound as given, with no 1 or 0 mapping.
    _stmt.bindLong(5, flag.toLong())
    try {
      dao.db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
      } finally {
        dao.db.endTransaction()
      }
    } finally {
      dao.updateLocationActivityStatement.release(_stmt)
    }
  }
}
