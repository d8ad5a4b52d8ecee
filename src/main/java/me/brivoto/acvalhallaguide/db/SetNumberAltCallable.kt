package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetNumberAltCallable(
  private val __db: ValhallaDao_Impl,
  private val numberAlt: Int
) : Callable<Unit> {
  override fun call() {
    // numberAlt is the only bound value. The statement is released in the outer finally on every
    // path.
    val _stmt: SupportSQLiteStatement = __db.sharedStatement5.a()
    _stmt.bindLong(1, numberAlt.toLong())
    try {
      `__db`.database.c()
      try {
        _stmt.A()
        `__db`.database.o()
      } finally {
        `__db`.database.k()
      }
    } finally {
      `__db`.sharedStatement5.release(_stmt)
    }
  }
}
