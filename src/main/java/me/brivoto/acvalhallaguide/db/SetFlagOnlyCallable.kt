package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetFlagOnlyCallable(private val __db: ValhallaDao_Impl, private val flag: Boolean) :
    Callable<Unit> {
  override fun call() {
    // Only the flag is bound. The shared statement goes back in the outer finally even on failure.
    val _stmt: SupportSQLiteStatement = __db.sharedStatement9.a()
    val _tmp: Int
    _tmp = if (flag) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    try {
      `__db`.database.c()
      try {
        _stmt.A()
        `__db`.database.o()
      } finally {
        `__db`.database.k()
      }
    } finally {
      `__db`.sharedStatement9.release(_stmt)
    }
  }
}
