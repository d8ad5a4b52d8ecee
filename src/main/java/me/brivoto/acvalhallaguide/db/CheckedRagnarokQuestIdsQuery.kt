/*
 * Returns one BackupRestoreUpdateHelper per result row, built from that row's first column as an
 * int, in cursor order, closing the cursor and releasing the query when done.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.ArrayList
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BackupRestoreUpdateHelper

internal class CheckedRagnarokQuestIdsQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery):
		Callable<List<BackupRestoreUpdateHelper>> {
	override fun call(): List<BackupRestoreUpdateHelper> {
		val _cursor = DBUtil.query(dao.db, query, false)
		try {
			val _result: MutableList<BackupRestoreUpdateHelper> = ArrayList<BackupRestoreUpdateHelper>(_cursor.count)
			while(_cursor.moveToNext()) {
				val _item: BackupRestoreUpdateHelper
				val _tmpRowid: Int
				// Column 0 is read by position, so the select list must put the wanted integer
				// first.
				_tmpRowid = _cursor.getInt(0)
				_item = BackupRestoreUpdateHelper(_tmpRowid)
				_result.add(_item)
			}
			return _result
		} finally {
			_cursor.close()
			query.release()
		}
	}
}
