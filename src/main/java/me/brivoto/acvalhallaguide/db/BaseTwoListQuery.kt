/*
 * Reads all rows of a Room query into BaseTwo objects from four positional columns: row id, name,
 * extra text and checked flag. Name and extra may each be NULL and stay null. The cursor is closed
 * on every exit from call(), while releasing the query is left to finalize().
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BaseTwo
import java.util.concurrent.Callable

internal class BaseTwoListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<Any> {
    override fun call(): Any {
        val _cursor = DBUtil.query(dao.db, this@BaseTwoListQuery.query, false)
        try {
            // Sized from the row count; zero rows return an empty list.
            val _result = ArrayList<BaseTwo>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(0)
                val _tmpName: String?
                if (_cursor.isNull(1)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(1)
                }
                // Extra is optional like the name: a NULL in column 2 becomes null instead of
                // being read as a string.
                val _tmpExtra: String?
                if (_cursor.isNull(2)) {
                    _tmpExtra = null
                } else {
                    _tmpExtra = _cursor.getString(2)
                }
                val _tmpIsChecked: Boolean
                // The flag sits in column 3; 0 reads as false, any other integer as true.
                _tmpIsChecked = _cursor.getInt(3) != 0
                val _item: BaseTwo
                // BaseTwo takes the name before the row id, unlike the column order 0 then 1, so
                // swapping these arguments would mix up the two fields.
                _item = BaseTwo(_tmpName,_tmpRowid,_tmpExtra,_tmpIsChecked)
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
