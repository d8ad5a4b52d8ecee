/*
 * Sets or clears isChecked on one WrathQuest row. Binding happens before the transaction starts,
 * and setTransactionSuccessful is reached only after executeUpdateDelete returns, so
 * endTransaction commits on success and rolls back otherwise.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class UpdateWrathQuestCheckedCallable(
    val rowId: Int,
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.updateWrathQuestCheckedStatement.acquire()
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
            // Hands the statement back to the DAO's shared holder so later calls can reuse it.
            dao.updateWrathQuestCheckedStatement.release(_stmt)
        }
    }
}
