/*
 * Collects the integer in column 0 of every row of a prepared query into BackupRestoreUpdateHelper
 * objects and returns them in cursor order; the cursor is closed and the query released on every
 * exit.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BackupRestoreUpdateHelper

internal class CheckedTemplarIdsQuery(val dao: ValhallaDao_Impl, val statement: RoomSQLiteQuery) : Callable<List<BackupRestoreUpdateHelper>> {
  public override fun call(): List<BackupRestoreUpdateHelper> {
    val _cursor: Cursor = DBUtil.query(dao.db, statement, false)
    try {
      val _cursorIndexOfRowid: Int = 0
      // Zero rows return an empty list, never null; values are not checked or deduplicated.
      val _result: MutableList<BackupRestoreUpdateHelper> = ArrayList<BackupRestoreUpdateHelper>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: BackupRestoreUpdateHelper
        val _tmpRowid: Int
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
        _item = BackupRestoreUpdateHelper(_tmpRowid)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      statement.release()
    }
  }
}
