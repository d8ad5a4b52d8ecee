/*
 * Reads a single progress pair from a query: column 0 becomes completed and column 1 becomes total
 * on a new PercentHelper. With no rows the result is null, not a zero pair. The cursor and query
 * are freed in finally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.PercentHelper
import java.util.concurrent.Callable

internal class GearProgressByDlcQuery(dao: ValhallaDao_Impl, query1: RoomSQLiteQuery) : Callable<PercentHelper?> {
    private val __db = dao.db
    private val _query = query1
    @Throws(Exception::class)
    override fun call(): PercentHelper? {
        val cursor = DBUtil.query(this.__db, _query, false)
        try {
            val _result: PercentHelper?
            if (cursor.moveToFirst()) {
                // Only the first row is used; a row (3, 10) gives completed 3 and total 10.
                _result = PercentHelper()
                _result.completed = cursor.getInt(0)
                _result.total = cursor.getInt(1)
            } else {
                _result = null
            }
            return _result
        } finally {
            cursor.close()
            _query.release()
        }
    }
}
