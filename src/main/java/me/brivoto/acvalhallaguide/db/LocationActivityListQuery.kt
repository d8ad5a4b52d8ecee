/*
 * Reads every row of a query into LocationActivity objects. The rowid, name, location, type,
 * subtype and isChecked columns are looked up by name once, then read row by row. The cursor is
 * closed and the query released in finally, so an instance serves one call. Every one of the six
 * columns must appear in the result, in any order.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class LocationActivityListQuery(dao: ValhallaDao_Impl, query1: RoomSQLiteQuery) : Callable<List<LocationActivity>> {
    private val __db = dao.db
    private val _query = query1
    @Throws(Exception::class)
    override fun call(): List<LocationActivity> {
        val cursor = DBUtil.query(this.__db, _query, false)
        try {
            // The local names do not match the columns: _cursorIndexOfText1 holds "name",
            // _cursorIndexOfSlug2 holds "location", _cursorIndexOfType3 holds "type" and
            // _cursorIndexOfTooltip4 holds "subtype". getColumnIndexOrThrow throws
            // IllegalArgumentException if any column is missing.
            val _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val _cursorIndexOfSlug2 = CursorUtil.getColumnIndexOrThrow(cursor, "location")
            val _cursorIndexOfType3 = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val _cursorIndexOfTooltip4 = CursorUtil.getColumnIndexOrThrow(cursor, "subtype")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")
            val list: ArrayList<LocationActivity> = ArrayList<LocationActivity>(cursor.count)
            while (cursor.moveToNext()) {
                val _tmpRowId: Int
                _tmpRowId = cursor.getInt(_cursorIndexOfRowId)
                val _tmpText1: String?
                if (cursor.isNull(_cursorIndexOfText1)) {
                    _tmpText1 = null
                } else {
                    _tmpText1 = cursor.getString(_cursorIndexOfText1)
                }
                val _tmpSlug2: Int
                // location is read as an int with no null check, while name and subtype keep NULL
                // as null.
                _tmpSlug2 = cursor.getInt(_cursorIndexOfSlug2)
                val _tmpType3: Int
                _tmpType3 = cursor.getInt(_cursorIndexOfType3)
                val _tmpTooltip4: String?
                if (cursor.isNull(_cursorIndexOfTooltip4)) {
                    _tmpTooltip4 = null
                } else {
                    _tmpTooltip4 = cursor.getString(_cursorIndexOfTooltip4)
                }
                val _tmpIsChecked: Boolean
                val _tmp: Int
                _tmp = cursor.getInt(_cursorIndexOfIsChecked)
                // Any nonzero isChecked value reads as true.
                _tmpIsChecked = _tmp != 0
                // The constructor order is rowid, location, type, name, subtype, isChecked, which
                // differs from the lookup order above. For example, rowid 2, name "n", location 5,
                // type 1, subtype NULL and isChecked 0 give LocationActivity(2, 5, 1, "n", null,
                // false).
                val _item = LocationActivity(_tmpRowId, _tmpSlug2, _tmpType3, _tmpText1, _tmpTooltip4, _tmpIsChecked)
                list.add(_item)
            }
            return list
        } finally {
            cursor.close()
            _query.release()
        }
    }
}
