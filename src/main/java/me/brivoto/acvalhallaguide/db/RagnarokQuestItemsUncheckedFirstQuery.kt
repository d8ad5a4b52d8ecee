/*
 * Maps each row of a caller-built query to a BaseOne built from its id, nullable name and checked
 * flag; this code does no sorting, so the list keeps whatever order the query's SQL gives.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.ArrayList
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BaseOne

internal class RagnarokQuestItemsUncheckedFirstQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery): Callable<MutableList<BaseOne>> {
	override fun call(): MutableList<BaseOne> {
		val _cursor = DBUtil.query(dao.db, query, false)
		try {
			val _result: MutableList<BaseOne> = ArrayList<BaseOne>(_cursor.count)
			while(_cursor.moveToNext()) {
				val _item: BaseOne
				val _tmpEntryId: Int
				_tmpEntryId = _cursor.getInt(0)
				val _tmpName: String?
				if (_cursor.isNull(1)) {
					_tmpName = null
				} else {
					_tmpName = _cursor.getString(1)
				}
				val _tmpChecked: Boolean
				val _tmp: Int
				_tmp = _cursor.getInt(2)
				_tmpChecked = _tmp != 0
				_item = BaseOne(_tmpEntryId,_tmpName,_tmpChecked)
				_result.add(_item)
			}
			return _result
		} finally {
			_cursor.close()
		}
	}
	/**
	 * call() closes only the cursor and leaves the query open for later runs, so releasing it is
	 * left to finalize().
	 */
	fun finalize() {
		query.release()
	}
}
