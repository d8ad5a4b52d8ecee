/*
 * Runs a query and returns its first row as a DiscoveryQuest, or null when the query returns no
 * rows. Columns are found by name, and the cursor and statement are both released afterwards, so
 * the statement serves one call.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

class DiscoveryQuestQuery(val dao_Impl: ValhallaDao_Impl, val _statement: RoomSQLiteQuery) : Callable<DiscoveryQuest?> {
  override fun call(): DiscoveryQuest? {
    val _cursor = DBUtil.query(dao_Impl.db, _statement, false)
    try  {
        // This throws before any row is read if a named column is missing from the result.
        val _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
        val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
        // moveToFirst is false on an empty result, which gives null; when there are several rows,
        // only the first is mapped.
        return if(_cursor.moveToFirst()) {
          val _result: DiscoveryQuest
          val _tmpRowId: Int
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpIsChecked: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
          _tmpIsChecked = _tmp != 0
          // A NULL name throws NullPointerException here instead of producing null.
          _result = DiscoveryQuest(_tmpRowId,_tmpName!!,_tmpIsChecked)
          _result
        } else {
          null
        }
    } finally {
      _cursor.close()
      // The statement is released whether a row was found or not.
      _statement.release()
    }
  }
}
