/*
 * Runs a Room query against the DAO's database and builds a RagnarokQuest from the first row,
 * returning null for an empty result. Any further rows are ignored. The query is released in the
 * finally block, so each instance serves one call.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class RagnarokQuestQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery): Callable<RagnarokQuest?> {
	override fun call(): RagnarokQuest? {
		val _cursor = DBUtil.query(dao.db, query, false)
		try {
			val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
			val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
			val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
			val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
			var _result: RagnarokQuest? = null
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
				val _tmp: Int
				_tmp = _cursor.getInt(_cursorIndexOfIsChecked)
				// Nonzero integers map to true, so 1 becomes true and 0 becomes false.
				_tmpIsChecked = _tmp != 0
				_result = RagnarokQuest(_tmpRowid, _tmpType, _tmpName,_tmpIsChecked)
			}
			return _result
		} finally {
			// The cursor is closed before the query is released. Both steps happen even if a
			// column lookup throws.
			_cursor.close()
			query.release()
		}
	}
}
