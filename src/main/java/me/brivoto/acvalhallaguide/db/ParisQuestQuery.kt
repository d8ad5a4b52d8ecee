/*
 * Runs a Room query and returns its first row as a ParisQuest with row id, nullable name, integer
 * type and checked flag, or null when there are no rows. Columns are found by name, so all four
 * must appear in the result, in any order. The cursor is closed and the query released when call()
 * ends.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class ParisQuestQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<ParisQuest?> {
    override fun call(): ParisQuest? {
        // Left null when the cursor is empty; that null is what call() returns.
        var _tmpResult: ParisQuest? = null
        val _cursor = DBUtil.query(dao.db, this@ParisQuestQuery.query, false)
        try {
            val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            // Only the first row is read; later rows are ignored.
            if (_cursor.moveToFirst()) {
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpType: Int
                _tmpType = _cursor.getInt(_cursorIndexOfType)
                val _tmpIsChecked: Boolean
                // A stored 0 gives false; 1 or any other nonzero value gives true.
                _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0
                // Constructor order is row id, type, name, flag, which differs from the lookup
                // order above.
                _tmpResult = ParisQuest(_tmpRowid,_tmpType,_tmpName,_tmpIsChecked)
            }
            return _tmpResult
        } finally {
            _cursor.close()
            // release() runs on every exit, even when reading throws.
            query.release()
        }
    }
}
