/*
 * Sets isChecked on RagnarokQuest rows of one type inside a transaction, through the DAO's shared
 * statement. The transaction commits only when the update returns normally, and the statement is
 * released after the transaction ends.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetRagnarokQuestCheckedCallable(
    val type: Int,
    val dao: ValhallaDao_Impl,
    val checked: Boolean
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setRagnarokQuestCheckedStatement.acquire()
        var _argIndex: Int = 1
        // true binds 1 and false binds 0 at placeholder 1; type fills placeholder 2.
        val tmp: Long = if (checked) 1L else 0L
        _stmt.bindLong(_argIndex, tmp)
        _argIndex = 2
        _stmt.bindLong(_argIndex, type.toLong())
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            // Releasing hands the statement back to the DAO's shared holder for the next
            // acquire().
            dao.setRagnarokQuestCheckedStatement.release(_stmt)
        }
    }
}
