/*
 * Turns each row of a Room query into a BaseOne from three columns read by index: row id, nullable
 * name, checked flag. call() always closes the cursor in finally; releasing the query is left to
 * finalize().
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BaseOne
import java.util.concurrent.Callable

internal class BaseOneListQuery3(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<Any> {
    override fun call(): Any {
        val _cursor = DBUtil.query(dao.db, this@BaseOneListQuery3.query, false)
        try {
            // Allocated with the row count up front; an empty cursor returns an empty list.
            val _result = ArrayList<BaseOne>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _tmpRowid: Int
                // Columns are read by index, so the SELECT must keep the order row id, name, flag.
                _tmpRowid = _cursor.getInt(0)
                val _tmpName: String?
                if (_cursor.isNull(1)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(1)
                }
                val _tmpIsChecked: Boolean
                // Any nonzero integer is true; only 0 is false.
                _tmpIsChecked = _cursor.getInt(2) != 0
                val _item: BaseOne
                _item = BaseOne(_tmpRowid,_tmpName,_tmpIsChecked)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * The query is not touched after call(), so call() can run again. release() waits for finalization.
     */
    @Override
    fun finalize() {
        query.release()
    }
}
