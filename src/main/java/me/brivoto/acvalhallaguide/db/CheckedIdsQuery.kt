/*
 * Reads column 0 of each row as an int and returns the values wrapped in BackupRestoreUpdateHelper
 * objects, as a mutable ArrayList in cursor order.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BackupRestoreUpdateHelper

class CheckedIdsQuery(val dao_Impl: ValhallaDao_Impl,
    val _statement: RoomSQLiteQuery) : Callable<ArrayList<BackupRestoreUpdateHelper>> {
  override fun call(): ArrayList<BackupRestoreUpdateHelper> {
    val _cursor = DBUtil.query(dao_Impl.db, _statement, false)
    try  {
        // Capacity comes from the row count; an empty result returns an empty list.
        val _result = ArrayList<BackupRestoreUpdateHelper>(_cursor.getCount())
        while(_cursor.moveToNext()) {
          val _item_1: BackupRestoreUpdateHelper
          val _tmpRowId: Int
          _tmpRowId = _cursor.getInt(0)
          _item_1 = BackupRestoreUpdateHelper(_tmpRowId)
          _result.add(_item_1)
        }
        return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
