/*
 * Runs a prepared query and maps every result row, in cursor order, to a BaseTwo; the cursor is
 * closed on every exit but the query object stays open, so call() can run again.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BaseTwo

internal class AchievementItemsQuery(val dao: ValhallaDao_Impl,
  val statement: RoomSQLiteQuery) : Callable<MutableList<BaseTwo>> {
  override fun call(): MutableList<BaseTwo> {
    val _cursor: Cursor = DBUtil.query(dao.db, statement, false)
    try {
      // Indices are fixed rather than looked up by name, so the query must select id, name,
      // description and isChecked in exactly this order.
      val _cursorIndexOfId = 0
      val _cursorIndexOfName = 1
      val _cursorIndexOfDescription = 2
      val _cursorIndexOfIsChecked = 3
      // An empty result gives an empty list, never null.
      val _result = ArrayList<BaseTwo>(_cursor.getCount())
      while(_cursor.moveToNext()) {
        val _item: BaseTwo
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpIsChecked: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
        // Any nonzero stored value reads as checked, e.g. 1 or 2 both give true.
        _tmpIsChecked = _tmp != 0
        _item = BaseTwo(_tmpName,_tmpId,_tmpDescription,_tmpIsChecked)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  // The query is released only once this callable is garbage collected.
  fun finalize() {
    statement.release()
  }
}
