package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class LocationActivityUpdateCallable(
  private val dao: ValhallaDao_Impl,
  private val name: String?,
  private val location: Int,
  private val type: Int,
  private val subtype: String?,
  private val rowid: Int
) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = dao.updateLocationActivityStatement.acquire()
    // name and subtype may both be null, and each is then bound as SQL NULL.
    if (name == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, name)
    }
    _stmt.bindLong(2, location.toLong())
    _stmt.bindLong(3, type.toLong())
    if (subtype == null) {
      _stmt.bindNull(4)
    } else {
      _stmt.bindString(4, subtype)
    }
    // rowid fills the placeholder of the WHERE clause.
    _stmt.bindLong(5, rowid.toLong())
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
