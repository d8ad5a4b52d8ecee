/*
 * Maps each row to a BaseOne by column position: an int from column 0, a nullable string from
 * column 1 and a flag from column 2. The loop keeps the cursor's order, so "unchecked first"
 * ordering has to come from the SQL passed in. The cursor closes after each call, and the query is
 * kept for reuse until finalize.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BaseOne
import java.util.concurrent.Callable

internal class GearItemsUncheckedFirstQuery(dao: ValhallaDao_Impl, query1: RoomSQLiteQuery) : Callable<MutableList<BaseOne>> {
    private val __db = dao.db
    private val _query = query1
    @Throws(Exception::class)
    override fun call(): MutableList<BaseOne> {
        val cursor = DBUtil.query(this.__db, _query, false)
        try {
            // Capacity is set from cursor.count, so an empty result gives an empty list without
            // reallocating.
            val list: ArrayList<BaseOne> = ArrayList<BaseOne>(cursor.count)
            while (cursor.moveToNext()) {
                val _tmpText1 = cursor.getInt(0)
                val _tmpSlug2: String?
                if (cursor.isNull(1)) {
                    _tmpSlug2 = null
                } else {
                    _tmpSlug2 = cursor.getString(1)
                }
                val _tmpIsChecked3: Boolean
                // Nonzero means true; a row (7, "x", 0) becomes BaseOne(7, "x", false).
                _tmpIsChecked3 = cursor.getInt(2) != 0
                val _item = BaseOne(_tmpText1, _tmpSlug2, _tmpIsChecked3)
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
