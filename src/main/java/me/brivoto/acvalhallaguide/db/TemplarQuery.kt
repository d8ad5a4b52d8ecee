/*
 * Looks up at most one Templar: columns are resolved by name, the first row is mapped, and any
 * further rows are ignored. An empty result returns null rather than throwing. The cursor and the
 * query are both released in finally, however call ends.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class TemplarQuery(val dao: ValhallaDao_Impl,
  val statement: RoomSQLiteQuery) : Callable<Templar?> {
  override fun call(): Templar? {
    val _cursor: Cursor = DBUtil.query(dao.db, statement, false)
    try {
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
      val _result: Templar?
      if(_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfRowid)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpType: Int
        _tmpType = _cursor.getInt(_cursorIndexOfType)
        val _tmpIsChecked: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
        // Any nonzero integer reads as checked, so a stored 2 also becomes true.
        _tmpIsChecked = _tmp != 0
        _result = Templar(_tmpId,_tmpType,_tmpName,_tmpIsChecked)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      statement.release()
    }
  }
}
