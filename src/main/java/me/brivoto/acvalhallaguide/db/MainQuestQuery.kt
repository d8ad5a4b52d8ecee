/*
 * Reads at most one MainQuest row from a prepared Room query. DBUtil.query opens a cursor on the
 * DAO's database, and the code looks up the columns by name and maps the first row into a
 * MainQuest, ignoring any later rows. An empty result gives null. The finally block closes the
 * cursor and releases the query, so each instance serves a single call.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

class MainQuestQuery(
    val dao: ValhallaDao_Impl,
    val _statement: RoomSQLiteQuery
) : Callable<MainQuest?> {
    public override fun call(): MainQuest? {
        val _cursor: Cursor = DBUtil.query(dao.db, _statement, false)
        try {
            // Looking columns up by name lets the SELECT list them in any order. A missing column
            // throws IllegalArgumentException before any row is read.
            val _cursorIndexOfRowid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfItemOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOrder")
            val _cursorIndexOfIsChecked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            val _result: MainQuest?
            if (_cursor.moveToFirst()) {
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpType: Int
                _tmpType = _cursor.getInt(_cursorIndexOfType)
                val _tmpItemOrder: Int
                _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder)
                val _tmpIsChecked: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
                // isChecked is stored as an integer, and any nonzero value maps to true, e.g. 2
                // gives true.
                _tmpIsChecked = _tmp != 0
                // A NULL name reaches the !! here and throws NullPointerException, and the finally
                // block still closes the cursor.
                _result = MainQuest(_tmpRowid, _tmpName!!, _tmpType, _tmpItemOrder, _tmpIsChecked)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            // release() follows close() in the same finally, so it runs once per call, even when reading
            // a column throws.
            _statement.release()
        }
    }
}
