/*
 * Maps each row to a BaseTwo by column position: an int in column 0, nullable strings in columns 1
 * and 2, and a flag in column 3. Rows are added in cursor order, so any "unchecked first" ordering
 * comes from the SQL. The cursor closes after each call, while the query is kept until finalize so
 * the callable can run again.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BaseTwo
import java.util.concurrent.Callable

internal class LocationActivityItemsUncheckedFirstQuery(dao: ValhallaDao_Impl, query1: RoomSQLiteQuery) : Callable<MutableList<BaseTwo>> {
    private val __db = dao.db
    private val _query = query1
    @Throws(Exception::class)
    override fun call(): MutableList<BaseTwo> {
        val cursor = DBUtil.query(this.__db, _query, false)
        try {
            val list: ArrayList<BaseTwo> = ArrayList<BaseTwo>(cursor.count)
            while (cursor.moveToNext()) {
                // Column 0 is read as a plain int, with no null check.
                val _tmpText1 = cursor.getInt(0)
                val _tmpSlug2: String?
                if (cursor.isNull(1)) {
                    _tmpSlug2 = null
                } else {
                    _tmpSlug2 = cursor.getString(1)
                }
                val _tmpTooltip3: String?
                if (cursor.isNull(2)) {
                    _tmpTooltip3 = null
                } else {
                    _tmpTooltip3 = cursor.getString(2)
                }
                val _tmpIsChecked4: Boolean
                _tmpIsChecked4 = cursor.getInt(3) != 0
                // BaseTwo takes the column 1 string before the column 0 int, so argument order
                // differs from column order. A row (9, "a", NULL, 1) becomes BaseTwo("a", 9, null,
                // true).
                val _item = BaseTwo(_tmpSlug2, _tmpText1, _tmpTooltip3, _tmpIsChecked4)
                list.add(_item)
            }
            return list
        } finally {
            cursor.close()
        }
    }

    // The query is released only when this callable is collected, so it can run repeatedly
    protected fun finalize() {
        _query.release()
    }
}
