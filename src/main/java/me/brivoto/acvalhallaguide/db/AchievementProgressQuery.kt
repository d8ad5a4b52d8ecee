/*
 * Turns the first row of a prepared query into a PercentHelper, taking completed from column 0 and
 * total from column 1; rows after the first are ignored.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.PercentHelper

internal class AchievementProgressQuery(val dao: ValhallaDao_Impl, val statement: RoomSQLiteQuery) : Callable<PercentHelper?> {
  override fun call(): PercentHelper? {
    val _cursor: Cursor = DBUtil.query(dao.db, statement, false)
    try {
      val _result: PercentHelper?
      if (_cursor.moveToFirst()) {
        _result = PercentHelper()
        _result.completed = _cursor.getInt(0)
        _result.total = _cursor.getInt(1)
      } else {
        // An empty result returns null, so callers must handle a missing value.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      statement.release()
    }
  }
}
