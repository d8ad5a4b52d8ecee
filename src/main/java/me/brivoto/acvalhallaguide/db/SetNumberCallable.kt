package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class SetNumberCallable(private val __db: ValhallaDao_Impl, private val number: Int) :
    Callable<Unit> {
  override fun call() {
    // number is the only bound value. The release in the outer finally runs on every path.
    val _stmt: SupportSQLiteStatement = __db.sharedStatement10.a()
    _stmt.bindLong(1, number.toLong())
    try {
      `__db`.database.c()
      try {
        _stmt.A()
        `__db`.database.o()
      } finally {
        `__db`.database.k()
      }
    } finally {
      `__db`.sharedStatement10.release(_stmt)
    }
  }
}
