/*
 * Runs a Room query against the DAO's database and maps each row to a SkyeActivity, collecting
 * them in cursor order into a list that is empty when nothing matches. Name and subtype are read
 * as nullable, but SkyeActivity receives them as non-null. A null in either column therefore ends
 * the whole call with a NullPointerException, and no partial list is returned.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.ArrayList
import java.util.concurrent.Callable

internal class SkyeActivityListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery): Callable<List<SkyeActivity>> {
	override fun call(): List<SkyeActivity> {
		val _cursor = DBUtil.query(dao.db, query, false)
		try {
			val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
			val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
			val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
			val _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype")
			val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
			// The list is pre-sized to the row count. For example, 12 rows give a capacity of 12.
			val _result: MutableList<SkyeActivity> = ArrayList<SkyeActivity>(_cursor.count)
			while(_cursor.moveToNext()) {
				val _item: SkyeActivity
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
				_tmpIsChecked = _tmp != 0
				_item = SkyeActivity(_tmpRowid, _tmpName!!, _tmpType, _tmpSubtype!!, _tmpIsChecked)
				_result.add(_item)
			}
			return _result
		} finally {
			// This runs whether mapping finished or threw, so the cursor is closed before call()
			// returns or throws.
			_cursor.close()
			query.release()
		}
	}
}
