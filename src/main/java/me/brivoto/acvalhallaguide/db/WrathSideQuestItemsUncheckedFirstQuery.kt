/*
 * Builds BaseOne items from the supplied query in the same way as the plain side-quest items
 * query. Nothing is sorted here, so the row order is set by the query.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BaseOne
import java.util.concurrent.Callable

class WrathSideQuestItemsUncheckedFirstQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<MutableList<BaseOne>> {
    override fun call(): MutableList<BaseOne> {
        val cursor = DBUtil.query(dao.db, query, false)
        try {
            val list = ArrayList<BaseOne>(cursor.count)
            while (cursor.moveToNext()) {
                // Column 0 fills the int, column 1 the nullable text and column 2 the flag, so a
                // column 2 value of 2 gives true.
                list.add(BaseOne(cursor.getInt(0), if(cursor.isNull(1)) null else cursor.getString(1), cursor.getInt(2) != 0))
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
