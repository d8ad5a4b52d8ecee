/*
 * Runs a query and maps every row to a DiscoveryQuest, finding the rowid, name and isChecked
 * columns by name rather than by position. The cursor is closed and the statement released in
 * finally, so each instance's statement serves a single call.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

class DiscoveryQuestListQuery(val dao_Impl: ValhallaDao_Impl, val _statement: RoomSQLiteQuery) : Callable<ArrayList<DiscoveryQuest>> {
  override fun call(): ArrayList<DiscoveryQuest> {
    val _cursor = DBUtil.query(dao_Impl.db, _statement, false)
    try  {
        // The indices are looked up once before the loop; this throws if the query's result lacks
        // any of the three named columns.
        val _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
        val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
        // An empty result yields an empty list.
        val _result = ArrayList<DiscoveryQuest>(_cursor.getCount())
        while(_cursor.moveToNext()) {
          val _item: DiscoveryQuest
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
          // The name is forced non-null here, so a row whose name is NULL throws
          // NullPointerException even though the read above allows null.
          _item = DiscoveryQuest(_tmpRowId,_tmpName!!,_tmpIsChecked)
          _result.add(_item)
        }
        return _result
    } finally {
      _cursor.close()
      // The statement is released after the one read, together with the cursor.
      _statement.release()
    }
  }
}
