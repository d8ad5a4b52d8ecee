/*
 * Maps every row of a prepared Room query to a BaseOne built from its row id, an optional name and
 * a checked flag, and returns them in the order the cursor yields them. call() always closes its
 * cursor. The statement is kept so that each later call() runs it again.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BaseOne
import java.util.ArrayList
import java.util.concurrent.Callable

class BaseOneListQueryCopyCallable(
    val dao: ValhallaDao_Impl,
    val _statement: RoomSQLiteQuery
) : Callable<ArrayList<BaseOne>> {
    public override fun call(): ArrayList<BaseOne> {
        val _cursor: Cursor = DBUtil.query(dao.db, _statement, false)
        try {
            // Column positions are fixed rather than resolved by name, so the query must return
            // rowid, name and the flag in exactly this order.
            val _cursorIndexOfRowid: Int = 0
            val _cursorIndexOfName: Int = 1
            val _cursorIndexOfIsChecked: Int = 2
            // With no matching rows, the loop never runs and an empty list comes back.
            val _result: ArrayList<BaseOne> = ArrayList<BaseOne>(_cursor.count)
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
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
                // A stored 0 maps to false, and every nonzero value, for example 1, maps to true.
                _tmpIsChecked = _tmp != 0
                _result.add(BaseOne(_tmpRowid, _tmpName, _tmpIsChecked))
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    // The query is released only when this callable is collected.
    fun finalize() {
        _statement.release()
    }
}
