/*
 * Runs a prepared Room query and builds a BaseTwo from each row, taking the row id, a nullable
 * name, a nullable music value and a checked flag, and returns them in cursor order. call() closes
 * its own cursor each time. The statement is held for reuse across calls.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BaseTwo
import java.util.ArrayList
import java.util.concurrent.Callable

class BaseTwoListQueryCallable(
    val dao: ValhallaDao_Impl,
    val _statement: RoomSQLiteQuery
) : Callable<ArrayList<BaseTwo>> {
    public override fun call(): ArrayList<BaseTwo> {
        val _cursor: Cursor = DBUtil.query(dao.db, _statement, false)
        try {
            // The four indices are hard-coded, so the query's columns must come as rowid, name,
            // music and the flag, in that order.
            val _cursorIndexOfRowid: Int = 0
            val _cursorIndexOfName: Int = 1
            val _cursorIndexOfMusic: Int = 2
            val _cursorIndexOfIsChecked: Int = 3
            val _result: ArrayList<BaseTwo> = ArrayList<BaseTwo>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: BaseTwo
                // Name is read before rowid, but only the index constants decide which column
                // feeds which field, so this order of reads has no effect.
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
                val _tmpMusic: String?
                if (_cursor.isNull(_cursorIndexOfMusic)) {
                    _tmpMusic = null
                } else {
                    _tmpMusic = _cursor.getString(_cursorIndexOfMusic)
                }
                val _tmpIsChecked: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
                // 0 gives false, and any other stored integer, such as 1, gives true.
                _tmpIsChecked = _tmp != 0
                // BaseTwo takes name first and rowid second, which is not the order of the query's
                // columns.
                _item = BaseTwo(_tmpName, _tmpRowid, _tmpMusic, _tmpIsChecked)
                _result.add(_item)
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
