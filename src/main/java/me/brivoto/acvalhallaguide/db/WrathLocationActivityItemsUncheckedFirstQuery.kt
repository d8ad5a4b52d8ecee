/*
 * Maps every row of the supplied query to BaseTwo in the same way as the plain items query. This
 * class sorts nothing, so the row order comes from the query.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BaseTwo
import java.util.concurrent.Callable

class WrathLocationActivityItemsUncheckedFirstQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<MutableList<BaseTwo>> {
    override fun call(): MutableList<BaseTwo> {
        val cursor = DBUtil.query(dao.db, query, false)
        try {
            val list = ArrayList<BaseTwo>(cursor.count)
            while (cursor.moveToNext()) {
                // Reads by position: nullable text from columns 1 and 2, an int from column 0, and
                // column 3 as a flag where any nonzero value is true.
                list.add(BaseTwo(
                    if(cursor.isNull(1)) null else cursor.getString(1),
                    cursor.getInt(0),
                    if(cursor.isNull(2)) null else cursor.getString(2),
                    cursor.getInt(3) != 0
                ))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    // The query is released only once this callable is garbage collected.
    fun finalize() {
        query.release()
    }
}
