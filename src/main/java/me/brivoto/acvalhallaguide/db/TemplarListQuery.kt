/*
 * Runs the given Room query and turns every row into a Templar, returning them in cursor order, or
 * an empty list when no rows match. Columns are looked up by name, so their order in the SELECT
 * does not matter.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class TemplarListQuery(val dao: ValhallaDao_Impl,
  val statement: RoomSQLiteQuery) : Callable<List<Templar>> {
  override fun call(): List<Templar> {
    val _cursor: Cursor = DBUtil.query(dao.db, statement, false)
    try {
      // Each lookup throws if its column is missing from the result, before any row is read.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
      val _result = ArrayList<Templar>(_cursor.getCount())
      while(_cursor.moveToNext()) {
        val _item: Templar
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
        // Stored as an integer, where any nonzero value maps to true.
        _tmpIsChecked = _tmp != 0
        // Templar takes id, type, name and isChecked in that order, which differs from the column
        // lookup order above.
        _item = Templar(_tmpId,_tmpType,_tmpName,_tmpIsChecked)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Releasing the query after the cursor is closed hands it back to Room even when mapping a
      // row throws.
      statement.release()
    }
  }
}
