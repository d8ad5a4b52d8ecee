/*
 * Collects column 0 of every row of a query into a list of nullable Ints, one entry per row. The
 * cursor is closed and the query released in finally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

internal class IntListQuery(dao: ValhallaDao_Impl, query1: RoomSQLiteQuery) : Callable<List<Int?>> {
    private val __db = dao.db
    private val _query = query1
    @Throws(Exception::class)
    override fun call(): List<Int?> {
        val cursor = DBUtil.query(this.__db, _query, false)
        try {
            val list: ArrayList<Int?> = ArrayList<Int?>(cursor.count)
            while (cursor.moveToNext()) {
                val _tmpRowId: Int?
                if (cursor.isNull(0)) {
                    _tmpRowId = null
                } else {
                    _tmpRowId = cursor.getInt(0)
                }
                list.add(_tmpRowId)
            }
            // The list is as long as the row count; no row gives an empty list.
            return list
        } finally {
            cursor.close()
            _query.release()
        }
    }
}
