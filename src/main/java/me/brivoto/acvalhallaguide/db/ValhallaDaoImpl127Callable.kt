package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Binds one flag to placeholder 1 and runs one update; the row count it returns is discarded.
 */
internal class ValhallaDaoImpl127Callable(
    val dao: ValhallaDao_Impl,
    val first: Boolean,
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement =
            dao.__preparedStmtOfUpdateMasterOfFlow.acquire()
        var _argIndex: Int = 1
        // Stored as 1 or 0.
        val _tmp: Int = if (first) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        try {
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
              } finally {
                dao.__db.endTransaction()
              }
        } finally {
          dao.__preparedStmtOfUpdateMasterOfFlow.release(_stmt)
        }
    }
}
