/*
 * Sets or clears isChecked on one SkyeActivity row through the DAO's shared statement, inside its
 * own transaction. The flag is bound first as 1 or 0 and the row id second; a row id that matches
 * nothing updates zero rows and raises no error.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class UpdateSkyeActivityCheckedCallable(
    val rowId: Int,
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateSkyeActivityCheckedStatement.acquire()
        var _argIndex: Int = 1
        val tmp: Long = if (checked) 1L else 0L
        _stmt.bindLong(_argIndex, tmp)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rowId.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.updateSkyeActivityCheckedStatement.release(_stmt)
        }
    }
}
