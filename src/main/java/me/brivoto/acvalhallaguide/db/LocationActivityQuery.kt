/*
 * Returns the first row of a query as one LocationActivity, or null when there are no rows. The
 * six columns rowid, name, location, type, subtype and isChecked are found by name, so their order
 * in the SELECT does not matter, but each must be present. The cursor is closed and the query
 * released in finally, so each instance serves one call.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class LocationActivityQuery(dao: ValhallaDao_Impl, query1: RoomSQLiteQuery) : Callable<LocationActivity?> {
    private val __db = dao.db
    private val _query = query1
    @Throws(Exception::class)
    override fun call(): LocationActivity? {
        val cursor = DBUtil.query(this.__db, _query, false)
        try {
            // The lookups run before moveToFirst. A missing column throws IllegalArgumentException
            // even when the result has no rows.
            val _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            // Despite their names, Text1 is the name column, Slug2 is location, Type3 is type and
            // Tooltip4 is subtype.
            val _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val _cursorIndexOfSlug2 = CursorUtil.getColumnIndexOrThrow(cursor, "location")
            val _cursorIndexOfType3 = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val _cursorIndexOfTooltip4 = CursorUtil.getColumnIndexOrThrow(cursor, "subtype")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")
            val _result: LocationActivity?
            if (cursor.moveToFirst()) {
                val _tmpRowId: Int
                _tmpRowId = cursor.getInt(_cursorIndexOfRowId)
                val _tmpText1: String?
                if (cursor.isNull(_cursorIndexOfText1)) {
                    _tmpText1 = null
                } else {
                    _tmpText1 = cursor.getString(_cursorIndexOfText1)
                }
                val _tmpSlug2: Int
                // location and type are read as plain ints, while name and subtype go through
                // isNull so NULL stays null.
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
                _tmpIsChecked = _tmp != 0
                // Arguments go in the order rowid, location, type, name, subtype, isChecked. A row
                // with rowid 3, name "m", location 1, type 2, subtype "s" and isChecked 1 gives
                // LocationActivity(3, 1, 2, "m", "s", true).
                _result = LocationActivity(_tmpRowId, _tmpSlug2, _tmpType3, _tmpText1, _tmpTooltip4, _tmpIsChecked)
            } else {
                _result = null
            }
            return _result
        } finally {
            cursor.close()
            _query.release()
        }
    }
}
