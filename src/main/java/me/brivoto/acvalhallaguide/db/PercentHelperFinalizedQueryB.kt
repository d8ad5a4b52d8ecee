/*
 * Fills a PercentHelper from the first result row, with column 0 as completed and column 1 as
 * total, and returns null for an empty result. Each call closes the cursor but keeps the statement
 * bound, so the same query can run again.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.PercentHelper

class PercentHelperFinalizedQueryB(val dao_Impl: ValhallaDao_Impl, val _statement: RoomSQLiteQuery) : Callable<PercentHelper?> {
  // The query is released only when this callable is garbage-collected
  fun finalize() {
    _statement.release()
  }

  override fun call(): PercentHelper? {
    val _cursor = DBUtil.query(dao_Impl.db, _statement, false)
    try  {
        // An empty result returns null; a row (0, 8) yields completed = 0 and total = 8.
        return if(_cursor.moveToFirst()) {
          val _result: PercentHelper = PercentHelper()
          val _tmpCompleted: Int
          // Reading by index requires the query to select completed before total.
          _tmpCompleted = _cursor.getInt(0)
          _result.completed = _tmpCompleted
          val _tmpTotal: Int
          _tmpTotal = _cursor.getInt(1)
          _result.total = _tmpTotal
          _result
        } else {
          null
        }
    } finally {
      _cursor.close()
    }
  }
}
