/*
 * Builds an UPDATE at call time that sets isChecked for every Gear row whose dlc is in the given
 * array. It binds the flag and each dlc, then runs the update in a transaction.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
internal class SetGearCheckedByDlcCallable(
    private val dao: ValhallaDao_Impl,
    private val dlcs: IntArray,
    private val checked: Boolean
) : Callable<Unit> {
    @Throws(Exception::class)
    override fun call() {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append("UPDATE Gear SET isChecked=? WHERE (dlc IN (")
        // Writes one ? per array entry. For dlcs [2, 5] the SQL becomes UPDATE Gear SET
        // isChecked=? WHERE (dlc IN (?,?)), with 2 bound at index 2 and 5 at index 3. An empty
        // array leaves IN () empty, which SQLite treats as matching no rows.
        appendPlaceholders(stringBuilder, dlcs.size)
        stringBuilder.append("))")
        val sql: String = stringBuilder.toString()
        // This statement is compiled on each call rather than taken from a shared holder, because
        // the placeholder count depends on the array size.
        val stmt: SupportSQLiteStatement = dao.db.compileStatement(sql)
        var argIndex: Int
        argIndex = 1
        val tmpChecked: Int = if (checked) 1 else 0
        stmt.bindLong(argIndex, tmpChecked.toLong())
        argIndex = 2
        for (_item in dlcs) {
            stmt.bindLong(argIndex, _item.toLong())
            argIndex++
        }
        dao.db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
    }
}
