/*
 * Builds a PercentHelper from columns 0 and 1 of the query's first row, or returns null when there
 * is no row. Each call closes its cursor, and the query is kept until finalize.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.PercentHelper

internal class ObserveSkyeActivityProgressByTypeQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery): Callable<PercentHelper?> {
	override fun call(): PercentHelper? {
		val _cursor = DBUtil.query(dao.db, query, false)
		try {
			val _result: PercentHelper?
			if (_cursor.moveToFirst()) {
				val _tmp: PercentHelper
				_tmp = PercentHelper()
				// Column 0 becomes completed and column 1 becomes total, whatever their names in
				// the SELECT.
				_tmp.completed = _cursor.getInt(0)
				_tmp.total = _cursor.getInt(1)
				_result = _tmp
			} else {
				_result = null
			}
			return _result
		} finally {
			_cursor.close()
		}
	}
	/**
	 * Releasing the query only here lets call run repeatedly on the same bound query.
	 */
	fun finalize() {
		query.release()
	}
}
