package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BaseTwo

/**
 * Builds BaseTwo from fixed positions (rowid 0, name 1, id 2, isChecked 3), so the select order
 * must match.
 */
class BaseTwoListQuery(val dao_Impl: ValhallaDao_Impl, val _statement: RoomSQLiteQuery) : Callable<ArrayList<BaseTwo>> {
  // The query is released only when this callable is garbage-collected
  fun finalize() {
    _statement.release()
  }

  override fun call(): ArrayList<BaseTwo> {
    val _cursor = DBUtil.query(dao_Impl.__db, _statement, false)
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
          _tmpIsChecked = _tmp != 0
          // The argument order here is name, rowid, id, flag, not the column order.
          _item =BaseTwo(_tmpName, _tmpRowId, _tmpId, _tmpIsChecked)
          _result.add(_item)
        }
        return _result
    } finally {
      // Only the cursor is closed, which leaves the statement bound for later calls.
      _cursor.close()
    }
  }
}
