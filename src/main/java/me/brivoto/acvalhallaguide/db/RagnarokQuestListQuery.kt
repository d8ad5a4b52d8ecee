/*
 * Runs a Room query against the DAO's database and maps every row to a RagnarokQuest, in cursor
 * order. It returns an empty list when no rows match. The cursor is closed and the query released
 * in a finally block, so one instance serves a single call.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.ArrayList
import java.util.concurrent.Callable

internal class RagnarokQuestListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery): Callable<List<RagnarokQuest>> {
	override fun call(): List<RagnarokQuest> {
		val _cursor = DBUtil.query(dao.db, query, false)
		try {
			val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
			val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
			val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
			val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
			// The list is sized from the cursor's row count, so it does not grow while it fills.
			// For example, 12 rows give a capacity of 12.
			val _result: MutableList<RagnarokQuest> = ArrayList<RagnarokQuest>(_cursor.count)
			while(_cursor.moveToNext()) {
				val _item: RagnarokQuest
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
				_tmpIsChecked = _tmp != 0
				// RagnarokQuest takes type before name, unlike the column order read above.
				_item = RagnarokQuest(_tmpRowid, _tmpType, _tmpName,_tmpIsChecked)
				_result.add(_item)
			}
			return _result
		} finally {
			_cursor.close()
			query.release()
		}
	}
}
