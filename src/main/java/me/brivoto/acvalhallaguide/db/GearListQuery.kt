/*
 * Reads every row of a query into Gear objects, locating the rowid, name, type, dlc and isChecked
 * columns by name. The cursor is closed and the statement released in finally, so an instance is
 * used for one call. Columns may come in any order in the SELECT, but each of the five must be
 * present.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class GearListQuery(val dao: ValhallaDao_Impl,
  val statement: RoomSQLiteQuery) : Callable<List<Gear>> {
  override fun call(): List<Gear> {
    val _cursor: Cursor = DBUtil.query(dao.db, statement, false)
    try {
      // Indexes are looked up once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a named column is absent from the result.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfDlc = CursorUtil.getColumnIndexOrThrow(_cursor, "dlc")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
      // The list is presized to the row count; an empty result returns an empty list.
      val _result = ArrayList<Gear>(_cursor.getCount())
      while(_cursor.moveToNext()) {
        val _item: Gear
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
        val _tmpDlc: Int
        _tmpDlc = _cursor.getInt(_cursorIndexOfDlc)
        val _tmpIsChecked: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
        // isChecked is stored as an integer, and any nonzero value reads as true.
        _tmpIsChecked = _tmp != 0
        // Gear takes a non-null name, so a row whose name is NULL throws NullPointerException here
        // and ends the whole read.
        _item = Gear(_tmpId,_tmpName!!,_tmpType,_tmpDlc,_tmpIsChecked)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      statement.release()
    }
  }
}
