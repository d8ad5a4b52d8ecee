/*
 * Collects the integer in the first column of every result row, wrapping each in a
 * BackupRestoreUpdateHelper, and returns them in cursor order.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.util.DBUtil
import androidx.room.RoomSQLiteQuery
import android.database.Cursor
import me.brivoto.acvalhallaguide.helpers.BackupRestoreUpdateHelper
import java.util.concurrent.Callable

internal class CheckedGearIdsQuery(val dao: ValhallaDao_Impl,
  val statement: RoomSQLiteQuery) : Callable<List<BackupRestoreUpdateHelper>> {
  override fun call(): List<BackupRestoreUpdateHelper> {
    val _cursor: Cursor = DBUtil.query(dao.db, statement, false)
    try {
      val _cursorIndexOfRowid = 0
      // No rows give an empty list.
      val _result = ArrayList<BackupRestoreUpdateHelper>(_cursor.getCount())
      while(_cursor.moveToNext()) {
        val _item: BackupRestoreUpdateHelper
        val _tmpRowid: Int
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
        _item = BackupRestoreUpdateHelper(_tmpRowid)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // The query is released together with the cursor in finally, on both success and failure.
      statement.release()
    }
  }
}
