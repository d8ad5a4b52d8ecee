/*
 * Maps every row of a prepared query to a BaseTwo and returns them in cursor order; this code does
 * no sorting, so any ordering comes from the query's SQL. The cursor is closed on every exit, and
 * the query object stays usable after call().
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BaseTwo

internal class AchievementItemsUncheckedFirstQuery(val dao: ValhallaDao_Impl, val statement: RoomSQLiteQuery) : Callable<MutableList<BaseTwo>> {
  public override fun call(): MutableList<BaseTwo> {
    val _cursor: Cursor = DBUtil.query(dao.db, statement, false)
    try {
      // Positions are fixed, so the select list must be rowid, name, description, isChecked in
      // that order, or values land in the wrong fields.
      val _cursorIndexOfRowid: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfDescription: Int = 2
      val _cursorIndexOfIsChecked: Int = 3
      val _result: MutableList<BaseTwo> = ArrayList<BaseTwo>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: BaseTwo
        val _tmpRowid: Int
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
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
        _tmpIsChecked = _tmp != 0
        // The constructor takes name before the row id, unlike the cursor's column order.
        _item = BaseTwo(_tmpName,_tmpRowid,_tmpDescription,_tmpIsChecked)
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
