/*
 * Sets isChecked on Achievement rows whose type, dlc and isSecret each appear in the given arrays;
 * it builds an UPDATE with three placeholder lists sized to the arrays, binds them in order and
 * runs it in one transaction.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
internal class SetAchievementCheckedByTypesCallable(
    private val dao: ValhallaDao_Impl,
    private val types: IntArray,
    private val dlcs: IntArray,
    private val secrets: BooleanArray,
    private val checked: Boolean
) : Callable<Unit> {
    @Throws(Exception::class)
    override fun call() {
        val stringBuilder: StringBuilder = StringBuilder()
        // An empty array leaves its IN list with no placeholders, and the next list's binding
        // starts at the same index.
        stringBuilder.append("UPDATE Achievement SET isChecked=? WHERE (type IN (")
        val _inputSize: Int = types.size
        appendPlaceholders(stringBuilder, _inputSize)
        stringBuilder.append(")) AND (dlc IN (")
        val _inputSize_1: Int = dlcs.size
        appendPlaceholders(stringBuilder, _inputSize_1)
        stringBuilder.append(")) AND (isSecret IN (")
        appendPlaceholders(stringBuilder, secrets.size)
        stringBuilder.append("))")
        val sql: String = stringBuilder.toString()
        val stmt: SupportSQLiteStatement = dao.db.compileStatement(sql)
        var argIndex: Int
        argIndex = 1
        val tmpChecked: Int = if (checked) 1 else 0
        stmt.bindLong(argIndex, tmpChecked.toLong())
        argIndex = 2
        for (_item in types) {
            stmt.bindLong(argIndex, _item.toLong())
            argIndex++
        }
        // Each IN list starts right after the placeholders of the previous one
        argIndex = 2 + _inputSize
        for (_item_1 in dlcs) {
            stmt.bindLong(argIndex, _item_1.toLong())
            argIndex++
        }
        // With two types and three dlcs, checked is index 1, the types take 2 and 3, the dlcs 4 to
        // 6, and the secrets start at 7.
        argIndex = 2 + _inputSize + _inputSize_1
        for (_item_2 in secrets) {
            // Booleans are stored as 1 or 0, matching how isChecked is bound at index 1.
            val tmp: Int = if (_item_2) 1 else 0
            stmt.bindLong(argIndex, tmp.toLong())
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
