/*
 * Runs a prepared query on the DAO's database and turns each result row into a BaseOne, reading
 * columns by position: an int row id, a nullable name and a flag. call() closes only the cursor
 * and leaves the statement bound, so the callable can run its query more than once.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BaseOne

class BaseOneListFinalizedQuery(val dao_Impl: ValhallaDao_Impl, val _statement: RoomSQLiteQuery) : Callable<ArrayList<BaseOne>> {
  // The query is released only when this callable is garbage-collected
  fun finalize() {
    _statement.release()
  }

  /**
   * Columns are read by index, so the query must select row id, name and flag in that order; a
   * different order would silently mix up values.
   */
  override fun call(): ArrayList<BaseOne> {
    val _cursor = DBUtil.query(dao_Impl.db, _statement, false)
    try  {
        // The list is sized to the row count up front; a query with no rows returns an empty list,
        // not null.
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
          // Any nonzero value counts as checked: 1 or 5 give true, 0 gives false.
          _tmpIsChecked = _tmp != 0
          _item = BaseOne(_tmpRowId,_tmpName,_tmpIsChecked)
          _result.add(_item)
        }
        return _result
    } finally {
      _cursor.close()
    }
  }
}
