/*
 * Runs a prepared query and maps each row by position into a BaseTwo: an int row id, a nullable
 * name, a nullable string id and a flag. Only the cursor is closed per call, and the statement
 * stays bound between calls.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BaseTwo

class BaseTwoListFinalizedQuery(val dao_Impl: ValhallaDao_Impl, val _statement: RoomSQLiteQuery) : Callable<ArrayList<BaseTwo>> {
  // The query is released only when this callable is garbage-collected
  fun finalize() {
    _statement.release()
  }

  override fun call(): ArrayList<BaseTwo> {
    val _cursor = DBUtil.query(dao_Impl.db, _statement, false)
    try  {
        val _result = ArrayList<BaseTwo>(_cursor.getCount())
        while(_cursor.moveToNext()) {
          val _item: BaseTwo
          val _tmpRowId: Int
          _tmpRowId = _cursor.getInt(0)
          val _tmpName: String?
          if (_cursor.isNull(1)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(1)
          }
          val _tmpId: String?
          if (_cursor.isNull(2)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getString(2)
          }
          val _tmpIsChecked: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(3)
          // Any nonzero stored value becomes true.
          _tmpIsChecked = _tmp != 0
          // BaseTwo takes the name before the row id, so the arguments are reordered from the
          // cursor's column order.
          _item =BaseTwo(_tmpName, _tmpRowId, _tmpId, _tmpIsChecked)
          _result.add(_item)
        }
        return _result
    } finally {
      // The cursor is closed on both normal return and exception.
      _cursor.close()
    }
  }
}
