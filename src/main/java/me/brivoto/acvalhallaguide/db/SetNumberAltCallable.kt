package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetNumberAltCallable(
  private val dao: ValhallaDao_Impl,
  private val numberAlt: Int
) : Callable<Unit> {
  override fun call() {
    // numberAlt is the only bound value. The statement is released in the outer finally on every
    // path.
    val _stmt: SupportSQLiteStatement = dao.updateLocationActivityRowStatement.a()
    _stmt.bindLong(1, numberAlt.toLong())
    try {
      dao.db.c()
      try {
        _stmt.A()
        dao.db.o()
      } finally {
        dao.db.k()
      }
    } finally {
      dao.updateLocationActivityRowStatement.release(_stmt)
    }
  }
}
