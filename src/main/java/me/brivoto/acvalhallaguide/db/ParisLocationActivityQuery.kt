/*
 * Runs a query and maps only its first row into a ParisLocationActivity, returning null when the
 * query returns nothing. It reads the same six named columns as the list variant, so the mapping
 * rules match, and the cursor and statement are released when the call ends.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

class ParisLocationActivityQuery(val dao_Impl: ValhallaDao_Impl, val _statement: RoomSQLiteQuery) : Callable<ParisLocationActivity?> {
  override fun call(): ParisLocationActivity? {
    val _cursor = DBUtil.query(dao_Impl.db, _statement, false)
    try  {
        // If the query's result lacks any of the six named columns, this throws before the first
        // row is read.
        val _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
        val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location")
        val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype")
        val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
        // An empty result makes moveToFirst false and the method return null; any rows after the
        // first are ignored.
        return if(_cursor.moveToFirst()) {
          val _result: ParisLocationActivity
          val _tmpRowId: Int
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpLocation: Int
          // location and type are read as plain ints, and only name and subtype are checked for
          // NULL.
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
          // Any nonzero stored value counts as checked.
          _tmpIsChecked = _tmp != 0
          // The arguments follow the constructor's order, not the column order: rowid, location,
          // type, name, subtype, flag.
          _result = ParisLocationActivity(_tmpRowId,_tmpLocation,_tmpType,_tmpName,_tmpSubtype,_tmpIsChecked)
          _result
        } else {
          null
        }
    } finally {
      _cursor.close()
      // Release happens on every path, including when a read throws.
      _statement.release()
    }
  }
}
