/*
 * Runs a Room query and returns only the first row as a DanuTemplar, or null when the query has no
 * rows. Columns are found by name, so their order in the SELECT does not matter, but each must be
 * present. The cursor is closed and the query released when call() ends.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class DanuTemplarQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<DanuTemplar?> {
    override fun call(): DanuTemplar? {
        // Stays null unless a first row exists, which is how an empty result reaches the caller.
        var _tmpResult: DanuTemplar? = null
        val _cursor = DBUtil.query(dao.db, this@DanuTemplarQuery.query, false)
        try {
            val _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            // moveToFirst returns false for an empty cursor; any rows after the first are ignored.
            if (_cursor.moveToFirst()) {
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpIsChecked: Boolean
                // Nonzero is true, so 1 gives a checked item and 0 an unchecked one.
                _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0
                // The name must not be NULL here: !! throws NullPointerException on a NULL name,
                // and the finally block still runs.
                _tmpResult = DanuTemplar(_tmpRowid,_tmpName!!,_tmpIsChecked)
            }
            return _tmpResult
        } finally {
            _cursor.close()
            // Runs in finally after the cursor is closed, so release() is reached on every exit, even
            // when reading throws.
            query.release()
        }
    }
}
