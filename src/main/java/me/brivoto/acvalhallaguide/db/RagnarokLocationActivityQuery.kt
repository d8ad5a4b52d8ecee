/*
 * Runs a Room query against the DAO's database and builds a RagnarokLocationActivity from the
 * first row only, returning null when the result is empty. call() owns the cursor and the query,
 * and it closes and releases both when it finishes.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class RagnarokLocationActivityQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery):
		Callable<RagnarokLocationActivity?> {
	override fun call(): RagnarokLocationActivity? {
		val _cursor = DBUtil.query(dao.db, query, false)
		try {
			// All six column lookups run before any row is read. A result that lacks one of these
			// columns therefore throws, even when it has no rows.
			val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
			val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
			val _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location")
			val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
			val _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype")
			val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
			var _result: RagnarokLocationActivity? = null
			if (_cursor.moveToFirst()) {
				val _tmpRowid: Int
				_tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
				val _tmpName: String?
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName)
				}
				val _tmpLocation: Int
				_tmpLocation = _cursor.getInt(_cursorIndexOfLocation)
				val _tmpType: Int
				_tmpType = _cursor.getInt(_cursorIndexOfType)
				val _tmpSubtype: String?
				if (_cursor.isNull(_cursorIndexOfSubtype)) {
					_tmpSubtype = null
				} else {
					_tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
				}
				val _tmpIsChecked: Boolean
				val _tmp: Int
				_tmp = _cursor.getInt(_cursorIndexOfIsChecked)
				// isChecked is stored as an integer: 0 becomes false, and any other value, such as
				// 1 or 2, becomes true.
				_tmpIsChecked = _tmp != 0
				// The constructor takes location and type before name and subtype, which is not
				// the order the columns are read above.
				_result = RagnarokLocationActivity(_tmpRowid,_tmpLocation,_tmpType, _tmpName,
						_tmpSubtype,_tmpIsChecked)
			}
			return _result
		} finally {
			// This runs on success and on exception. After release the query object must not be
			// used again.
			_cursor.close()
			query.release()
		}
	}
}
