package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Binds six values to placeholders 1 to 6 in constructor order: two nullable strings, two
 * integers, a flag, an integer.
 */
internal class AchievementUpdateCallable(
    val dao: ValhallaDao_Impl,
    val first: String?,
    val second: String?,
    val third: Int,
    val fourth: Int,
    val fifth: Boolean,
    val sixth: Int,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.updateAchievementStatement.acquire()
        var _argIndex: Int = 1
        // Each nullable string binds SQL NULL when null.
        if (first == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, first)
        }
        _argIndex = 2
        if (second == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, second)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, third.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, fourth.toLong())
        _argIndex = 5
        // The flag is stored as 1 or 0.
        val _tmp: Int = if (fifth) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, sixth.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
              } finally {
                dao.db.endTransaction()
              }
        } finally {
          // Releases the shared statement even if the update throws.
          dao.updateAchievementStatement.release(_stmt)
        }
    }
}
