/*
 * Builds an UPDATE whose two IN lists grow with the dlcs and secrets arrays, compiles it fresh on
 * each call, binds the values in placeholder order and runs it in a transaction, setting isChecked
 * on Achievement rows of one type whose dlc and isSecret match a listed value.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
internal class SetAchievementCheckedByTypeCallable(
    private val dao: ValhallaDao_Impl,
    private val dlcs: IntArray,
    private val secrets: BooleanArray,
    private val checked: Boolean,
    private val type: Int
) : Callable<Unit> {
    @Throws(Exception::class)
    override fun call() {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append("UPDATE Achievement SET isChecked=? WHERE (type=?) AND (dlc IN (")
        val _inputSize: Int = dlcs.size
        // appendPlaceholders writes one ? per element, comma separated; with two dlcs and one
        // secret the SQL ends in dlc IN (?,?)) AND (isSecret IN (?)), so index 1 is checked, 2 is
        // type, 3 and 4 are the dlcs and 5 is the secret flag.
        appendPlaceholders(stringBuilder, _inputSize)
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
        stmt.bindLong(argIndex, type.toLong())
        argIndex = 3
        for (_item in dlcs) {
            stmt.bindLong(argIndex, _item.toLong())
            argIndex++
        }
        // Secret flags are bound right after the dlc placeholders
        argIndex = 3 + _inputSize
        for (_item_1 in secrets) {
            val tmp: Int = if (_item_1) 1 else 0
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
