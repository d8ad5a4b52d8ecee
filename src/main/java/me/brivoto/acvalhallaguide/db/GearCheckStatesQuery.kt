/*
 * Reads every row of a query into a list of GearPartHelper, taking an int from column 0 and a flag
 * from column 1 by position, not by name. The cursor is closed and the query released in finally,
 * so each instance serves a single call.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.GearPartHelper
import java.util.concurrent.Callable

internal class GearCheckStatesQuery(dao: ValhallaDao_Impl, query1: RoomSQLiteQuery) : Callable<List<GearPartHelper>> {
    private val __db = dao.db
    private val _query = query1
    @Throws(Exception::class)
    override fun call(): List<GearPartHelper> {
        val cursor = DBUtil.query(this.__db, _query, false)
        try {
            val list: ArrayList<GearPartHelper> = ArrayList<GearPartHelper>(cursor.count)
            while (cursor.moveToNext()) {
                val _tmpCount1: Int
                // Columns are read by index, so the query's SELECT must list the int first and the
                // flag second.
                _tmpCount1 = cursor.getInt(0)
                val _tmpNumber2: Boolean
                val _tmp: Int
                _tmp = cursor.getInt(1)
                // Any nonzero value counts as true. A row (12, 0) becomes GearPartHelper(12,
                // false).
                _tmpNumber2 = _tmp != 0
                val _item = GearPartHelper(_tmpCount1, _tmpNumber2)
                list.add(_item)
            }
            return list
        } finally {
            cursor.close()
            _query.release()
        }
    }
}
