/*
 * Sets isChecked on Gear rows that match one type and any of the given dlc values. The SQL is
 * compiled fresh on every call() because the number of IN placeholders depends on dlcs.size;
 * values are bound flag first, type second, dlcs after, and the update runs in one transaction.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
internal class SetGearCheckedByTypeCallable(
    private val dao: ValhallaDao_Impl,
    private val dlcs: IntArray,
    private val checked: Boolean,
    private val type: Int
) : Callable<Unit> {
    @Throws(Exception::class)
    override fun call() {
        val stringBuilder: StringBuilder = StringBuilder()
        // Bind order follows the placeholders: isChecked at 1, type at 2, then each dlc from 3.
        stringBuilder.append("UPDATE Gear SET isChecked=? WHERE (type=?) AND (dlc IN (")
        // With dlcs.size 3 this appends three comma-separated placeholders, giving dlc IN (?,?,?).
        appendPlaceholders(stringBuilder, dlcs.size)
        stringBuilder.append("))")
        val sql: String = stringBuilder.toString()
        val stmt: SupportSQLiteStatement = dao.db.compileStatement(sql)
        var argIndex: Int
        argIndex = 1
        val tmpChecked: Int = if (checked) 1 else 0
        stmt.bindLong(argIndex, tmpChecked.toLong())
        argIndex = 2
        stmt.bindLong(argIndex, type.toLong())
        argIndex = 3
        // With dlcs [1, 2] the values bind at 3 and 4, and an empty dlcs array binds nothing here.
        for (_item in dlcs) {
            stmt.bindLong(argIndex, _item.toLong())
            argIndex++
        }
        // The transaction opens only after compiling and binding succeed, so a compile failure
        // throws before any transaction starts.
        dao.db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
    }
}
