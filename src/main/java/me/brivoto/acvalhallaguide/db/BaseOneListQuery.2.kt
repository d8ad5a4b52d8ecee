package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BaseOne

/**
 * Builds BaseOne items from fixed positions (rowid 0, name 1, isChecked 2), so the select order
 * must match.
 */
class BaseOneListQuery(val dao_Impl: ValhallaDao_Impl, val _statement: RoomSQLiteQuery) : Callable<ArrayList<BaseOne>> {
  // The query is released only when this callable is garbage-collected
  fun finalize() {
    _statement.release()
  }

  override fun call(): ArrayList<BaseOne> {
    val _cursor = DBUtil.query(dao_Impl.__db, _statement, false)
    try  {
        val _result = ArrayList<BaseOne>(_cursor.getCount())
        while(_cursor.moveToNext()) {
          val _item: BaseOne
          val _tmpRowId: Int
          _tmpRowId = _cursor.getInt(0)
          val _tmpName: String?
          if (_cursor.isNull(1)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(1)
          }
          val _tmpIsChecked: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(2)
          // A nonzero integer becomes true.
          _tmpIsChecked = _tmp != 0
          _item = BaseOne(_tmpRowId,_tmpName,_tmpIsChecked)
          _result.add(_item)
        }
        return _result
    } finally {
      // Only the cursor is closed, which leaves the statement usable for later calls.
      _cursor.close()
    }
  }
}
