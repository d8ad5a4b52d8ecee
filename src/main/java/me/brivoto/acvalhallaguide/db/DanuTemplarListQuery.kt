/*
 * Runs a Room query and returns every row as a DanuTemplar with row id, name and checked flag.
 * Column positions are looked up by name before the loop, so the SELECT may list them in any
 * order, but each of the three must be present. The cursor is closed and the query released when
 * call() ends.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class DanuTemplarListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<DanuTemplar>> {
    override fun call(): List<DanuTemplar> {
        val _cursor = DBUtil.query(dao.db, this@DanuTemplarListQuery.query, false)
        try {
            // getColumnIndexOrThrow throws before any row is read if a named column is absent from
            // the result.
            val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            // Pre-sized to the row count; no rows give an empty list.
            val _result = ArrayList<DanuTemplar>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpIsChecked: Boolean
                // 0 reads as false and any other stored integer, e.g. 1, as true.
                _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0
                val _item: DanuTemplar
                // DanuTemplar needs a non-null name: a NULL name column makes !! throw
                // NullPointerException, so call() ends without a list, while the finally block
                // still closes the cursor.
                _item = DanuTemplar(_tmpRowid,_tmpName!!,_tmpIsChecked)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // Runs after the cursor is closed, so release() is reached on every exit, even when reading
            // throws.
            query.release()
        }
    }
}
