/*
 * Turns each row of a prepared query into a BaseTwo, with the same positional mapping as
 * RagnarokLocationActivityItemsQuery. The row order comes entirely from the query it is given,
 * since this code reads rows in cursor order. It returns an empty list when nothing matches and
 * keeps the query bound until finalize.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.ArrayList
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BaseTwo

internal class RagnarokLocationActivityItemsUncheckedFirstQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery): Callable<MutableList<BaseTwo>>
		{
	override fun call(): MutableList<BaseTwo> {
		val _cursor = DBUtil.query(dao.db, query, false)
		try {
			// The list is sized from cursor.count, so zero rows gives an empty list.
			val _result: MutableList<BaseTwo> = ArrayList<BaseTwo>(_cursor.count)
			while(_cursor.moveToNext()) {
				val _item: BaseTwo
				val _tmpId: Int
				_tmpId = _cursor.getInt(0)
				val _tmpName: String?
				if (_cursor.isNull(1)) {
					_tmpName = null
				} else {
					_tmpName = _cursor.getString(1)
				}
				val _tmpDescription: String?
				if (_cursor.isNull(2)) {
					_tmpDescription = null
				} else {
					_tmpDescription = _cursor.getString(2)
				}
				val _tmpChecked: Boolean
				val _tmp: Int
				_tmp = _cursor.getInt(3)
				_tmpChecked = _tmp != 0
				// The arguments go in the order name, id, description, checked, which differs from
				// the column order 0 to 3. A nonzero column 3 counts as checked.
				_item = BaseTwo(_tmpName,_tmpId,_tmpDescription,_tmpChecked)
				_result.add(_item)
			}
			return _result
		} finally {
			_cursor.close()
		}
	}
	fun finalize() {
		query.release()
	}
}
