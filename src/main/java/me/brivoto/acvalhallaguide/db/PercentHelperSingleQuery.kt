/*
 * Reads one PercentHelper from the first row of a Room query, with completed in column 0 and total
 * in column 1. It returns null when there are no rows, and it closes the cursor and releases the
 * query when call() ends.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.PercentHelper
import java.util.concurrent.Callable

internal class PercentHelperSingleQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<PercentHelper?> {
    override fun call(): PercentHelper? {
        var _tmpResult: PercentHelper? = null
        val _cursor = DBUtil.query(dao.db, this@PercentHelperSingleQuery.query, false)
        try {
            // False for an empty cursor, leaving the result null; rows after the first are
            // ignored.
            if (_cursor.moveToFirst()) {
                _tmpResult = PercentHelper()
                _tmpResult.completed = _cursor.getInt(0)
                // Total comes from the second column by position.
                _tmpResult.total = _cursor.getInt(1)
            }
            return _tmpResult
        } finally {
            _cursor.close()
            // release() runs on every exit, even when reading throws.
            query.release()
        }
    }
}
