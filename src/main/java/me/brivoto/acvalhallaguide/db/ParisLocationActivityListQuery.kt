/*
 * Runs a query and turns every row into a ParisLocationActivity from six columns found by name.
 * name and subtype keep SQL NULL as null, location and type are read as ints, and a nonzero
 * isChecked becomes true. Because the cursor is closed and the statement released in finally, the
 * statement serves one call.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

class ParisLocationActivityListQuery(val dao_Impl: ValhallaDao_Impl, val _statement: RoomSQLiteQuery) : Callable<ArrayList<ParisLocationActivity>> {
  override fun call(): ArrayList<ParisLocationActivity> {
    val _cursor = DBUtil.query(dao_Impl.db, _statement, false)
    try  {
        // All six indices are looked up before the loop; this throws if the query's result omits
        // any of these columns.
        val _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
        val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location")
        val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype")
        val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
        // Presized to the row count; no rows gives an empty list.
        val _result = ArrayList<ParisLocationActivity>(_cursor.getCount())
        while(_cursor.moveToNext()) {
          val _item: ParisLocationActivity
          val _tmpRowId: Int
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpLocation: Int
          // location and type are non-nullable ints, unlike name and subtype, which are checked
          // for NULL first.
          _tmpLocation = _cursor.getInt(_cursorIndexOfLocation)
          val _tmpType: Int
          _tmpType = _cursor.getInt(_cursorIndexOfType)
          val _tmpSubtype: String?
          if (_cursor.isNull(_cursorIndexOfSubtype)) {
            _tmpSubtype = null
          } else {
            _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype)
          }
          val _tmpIsChecked: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
          // For example, a stored 1 gives true and 0 gives false.
          _tmpIsChecked = _tmp != 0
          // The constructor order is rowid, location, type, name, subtype, flag, which differs
          // from the lookup order above; swapping the two Int arguments would still compile but
          // would put the values in the wrong fields.
          _item = ParisLocationActivity(_tmpRowId,_tmpLocation,_tmpType,_tmpName,_tmpSubtype,_tmpIsChecked)
          _result.add(_item)
        }
        return _result
    } finally {
      _cursor.close()
      // The statement is released together with the cursor once all rows are read.
      _statement.release()
    }
  }
}
