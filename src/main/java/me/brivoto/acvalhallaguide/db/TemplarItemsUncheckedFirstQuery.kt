/*
 * Maps each row of the given Room query to a BaseOne and returns them in cursor order; a query
 * with no rows gives an empty list, not null. Columns are read by fixed position, so the query
 * must select rowid, name and isChecked in that order.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BaseOne

internal class TemplarItemsUncheckedFirstQuery(val dao: ValhallaDao_Impl, val statement: RoomSQLiteQuery) : Callable<MutableList<BaseOne>> {
  public override fun call(): MutableList<BaseOne> {
    val _cursor: Cursor = DBUtil.query(dao.db, statement, false)
    try {
      val _cursorIndexOfRowid: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfIsChecked: Int = 2
      val _result: MutableList<BaseOne> = ArrayList<BaseOne>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: BaseOne
        val _tmpRowid: Int
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpIsChecked: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
        // Any nonzero integer counts as checked, and only 0 counts as unchecked.
        _tmpIsChecked = _tmp != 0
        _item = BaseOne(_tmpRowid,_tmpName,_tmpIsChecked)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally frees the cursor even when reading a row throws.
      _cursor.close()
    }
  }

  // The query is released only once this callable is garbage collected.
  fun finalize() {
    statement.release()
  }
}
