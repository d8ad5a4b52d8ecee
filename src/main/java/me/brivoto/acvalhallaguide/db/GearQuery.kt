/*
 * Runs a bound Room query on the dao's database and turns at most the first result row into a
 * Gear. Columns are located by name, and the row's values are read into locals before the Gear is
 * built. The cursor is closed and the query released in one finally block, on every call.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

/**
 * Returns the first row as a Gear, or null when nothing matches; extra rows are ignored.
 */
internal class GearQuery(dao: ValhallaDao_Impl, query1: RoomSQLiteQuery) : Callable<Gear?> {
    private val __db = dao.db
    private val _query = query1
    @Throws(Exception::class)
    override fun call(): Gear? {
        val cursor = DBUtil.query(this.__db, _query, false)
        try {
            // All five lookups run before moveToFirst, so a query missing any of these columns
            // throws even when it matches no rows.
            val _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(cursor, "dlc")
            val _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")
            val _result: Gear?
            if (cursor.moveToFirst()) {
                val _tmpRowId: Int
                _tmpRowId = cursor.getInt(_cursorIndexOfRowId)
                val _tmpText1: String?
                if (cursor.isNull(_cursorIndexOfText1)) {
                    _tmpText1 = null
                } else {
                    _tmpText1 = cursor.getString(_cursorIndexOfText1)
                }
                val _tmpText2: Int
                _tmpText2 = cursor.getInt(_cursorIndexOfText2)
                val _tmpText3: Int
                _tmpText3 = cursor.getInt(_cursorIndexOfText3)
                val _tmpText4: Boolean
                val _tmp: Int
                _tmp = cursor.getInt(_cursorIndexOfText4)
                // Stored 0 gives false; anything else gives true.
                _tmpText4 = _tmp != 0
                // Gear takes rowid, name, type, dlc and flag in that order. A NULL name passes the
                // null check above, but !! then throws NullPointerException, and the finally block
                // still cleans up.
                _result = Gear(_tmpRowId, _tmpText1!!, _tmpText2, _tmpText3, _tmpText4)
            } else {
                _result = null
            }
            return _result
        } finally {
            cursor.close()
            // Reached after close on both the return path and the exception path.
            _query.release()
        }
    }
}
