package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

/**
 * Reads the Int in column 0 of the first row, as a COUNT(*) gives it; 0 when there is no row.
 */
internal class IntQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<Int> {
    override fun call(): Int {
        val _cursor = DBUtil.query(dao.db, query, false)
        try {
            return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
            _cursor.close()
            query.release()
        }
    }
}
