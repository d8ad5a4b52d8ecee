/*
 * Reads completed and total from columns 0 and 1 of the first row into a PercentHelper, returning
 * null when the query yields no row.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.PercentHelper

class ProgressQuery(val dao_Impl: ValhallaDao_Impl, val _statement: RoomSQLiteQuery) : Callable<PercentHelper?> {
  override fun call(): PercentHelper? {
    val _cursor = DBUtil.query(dao_Impl.db, _statement, false)
    try  {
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
      // The query is released right after its one read, so each instance serves a single call. The
      // Observe…ProgressByType queries differ: they keep the query until finalize.
      _statement.release()
    }
  }
}
