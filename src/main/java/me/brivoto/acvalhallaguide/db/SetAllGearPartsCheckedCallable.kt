/*
 * Clears isChecked on GearPart rows through the DAO's shared statement, running the update in one
 * transaction.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetAllGearPartsCheckedCallable(
    val dao: ValhallaDao_Impl
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.setAllGearPartsCheckedStatement.acquire()
        val _argIndex: Int = 1
        // Index 1 always gets 0, so this call can only uncheck rows; unlike the other set-all
        // callables it takes no flag.
        _stmt.bindLong(_argIndex, 0L)
        try {
            dao.db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            // Release sits in the outer finally, so the statement goes back even if
            // executeUpdateDelete() throws.
            dao.setAllGearPartsCheckedStatement.release(_stmt)
        }
    }
}
