/*
 * Runs a Room query against the DAO's database and returns a SkyeActivity built from the first
 * row, or null when the result is empty. Rows after the first are ignored. A null name or subtype
 * in that row throws a NullPointerException instead of yielding null, so a null return means only
 * that no row matched.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class SkyeActivityQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery): Callable<SkyeActivity?> {
	override fun call(): SkyeActivity? {
		val _cursor = DBUtil.query(dao.db, query, false)
		try {
			val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
			val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
			val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
			val _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype")
			val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
			var _result: SkyeActivity? = null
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
				val _tmpSubtype: String?
				if (_cursor.isNull(_cursorIndexOfSubtype)) {
					_tmpSubtype = null
				} else {
					_tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
				}
				val _tmpIsChecked: Boolean
				val _tmp: Int
				_tmp = _cursor.getInt(_cursorIndexOfIsChecked)
				// Any nonzero value in isChecked, for example 1, maps to true.
				_tmpIsChecked = _tmp != 0
				_result = SkyeActivity(_tmpRowid, _tmpName!!, _tmpType, _tmpSubtype!!, _tmpIsChecked)
			}
			return _result
		} finally {
			// Both steps run even when the non-null checks on name or subtype throw. The query
			// cannot be reused afterwards.
			_cursor.close()
			query.release()
		}
	}
}
