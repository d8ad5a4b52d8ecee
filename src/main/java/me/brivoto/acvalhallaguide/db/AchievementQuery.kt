/*
 * Loads at most one Achievement from a prepared query: columns are found by name, the first row
 * becomes the entity, and an empty result gives null. Cursor and query are both released on every
 * exit.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class AchievementQuery(val dao: ValhallaDao_Impl,
  val statement: RoomSQLiteQuery) : Callable<Achievement?> {
  override fun call(): Achievement? {
    val _cursor: Cursor = DBUtil.query(dao.db, statement, false)
    try {
      // Looking up by name lets the select list come in any order, but a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
      val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfDlc = CursorUtil.getColumnIndexOrThrow(_cursor, "dlc")
      val _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecret")
      val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
      val _result: Achievement?
      if(_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfRowid)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpType: Int
        _tmpType = _cursor.getInt(_cursorIndexOfType)
        val _tmpDlc: Int
        _tmpDlc = _cursor.getInt(_cursorIndexOfDlc)
        val _tmpIsSecret: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsSecret)
        // Nonzero stored values read as true, zero as false.
        _tmpIsSecret = _tmp != 0
        val _tmpIsChecked: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked)
        _tmpIsChecked = _tmp_1 != 0
        // The !! turns a NULL name or description into a NullPointerException instead of a null
        // field.
        _result = Achievement(_tmpId,_tmpName!!,_tmpDescription!!,_tmpType,_tmpDlc,_tmpIsSecret,_tmpIsChecked)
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
