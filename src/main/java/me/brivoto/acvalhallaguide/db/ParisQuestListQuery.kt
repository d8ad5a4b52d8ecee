/*
 * Runs a Room query and returns every row as a ParisQuest holding row id, a nullable name, an
 * integer type and a checked flag. Column indices are resolved by name once before the loop, so
 * the SELECT can order them freely but must include all four. The cursor is closed and the query
 * released when call() finishes.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class ParisQuestListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<ParisQuest>> {
    override fun call(): List<ParisQuest> {
        val _cursor = DBUtil.query(dao.db, this@ParisQuestListQuery.query, false)
        try {
            // Each lookup throws before the loop if its column is missing from the result.
            val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            // Allocated with the row count; an empty result returns an empty list.
            val _result = ArrayList<ParisQuest>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpType: Int
                // Type is read as a plain integer with no null check.
                _tmpType = _cursor.getInt(_cursorIndexOfType)
                val _tmpIsChecked: Boolean
                // 0 becomes false and any other integer, such as 1, true.
                _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0
                val _item: ParisQuest
                // ParisQuest takes the type before the name, not in the order the columns are
                // looked up, so these arguments must stay in this order.
                _item = ParisQuest(_tmpRowid,_tmpType,_tmpName,_tmpIsChecked)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // release() runs on every exit, after the cursor is closed, even when reading throws.
            query.release()
        }
    }
}
