package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class SetWrathQuestDoneCallable(
    val dao: ValhallaDao_Impl
) : Callable<Unit> {
    override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfSetWrathQuestDone.acquire()
        val _argIndex: Int = 1
        // The only argument is always 0; the caller supplies no value.
        _stmt.bindLong(_argIndex, 0L)
        try {
            dao.__db.c()
            try {
                _stmt.A()
                dao.__db.o()
            } finally {
                dao.__db.k()
            }
        } finally {
            // Release sits in the outer finally, so the statement goes back even if A() throws.
            dao.__preparedStmtOfSetWrathQuestDone.release(_stmt)
        }
    }
}
