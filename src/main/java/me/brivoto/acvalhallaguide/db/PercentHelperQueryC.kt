/*
 * Builds a PercentHelper from the query's first row, with column 0 as completed and column 1 as
 * total, and returns null if nothing matches. Both the cursor and the statement are released after
 * the read, so each instance serves one call.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.PercentHelper

class PercentHelperQueryC(val dao_Impl: ValhallaDao_Impl, val _statement: RoomSQLiteQuery) : Callable<PercentHelper?> {
  override fun call(): PercentHelper? {
    val _cursor = DBUtil.query(dao_Impl.db, _statement, false)
    try  {
        // An empty result gives null; a row (2, 4) gives completed = 2 and total = 4.
        return if(_cursor.moveToFirst()) {
          val _result: PercentHelper = PercentHelper()
          val _tmpCompleted: Int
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
      // The statement is released even if a read throws.
      _statement.release()
    }
  }
}
