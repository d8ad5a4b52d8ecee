/*
 * Returns the first row of a Room query as a PercentHelper whose completed and total fields are
 * set from columns 0 and 1, or null when the query yields nothing. Each call() closes its own
 * cursor, while releasing the query is left to finalize().
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.PercentHelper
import java.util.concurrent.Callable

internal class PercentHelperQuery2(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<PercentHelper?> {
    override fun call(): PercentHelper? {
        // Remains null if the cursor has no first row.
        var _tmpResult: PercentHelper? = null
        val _cursor = DBUtil.query(dao.db, this@PercentHelperQuery2.query, false)
        try {
            if (_cursor.moveToFirst()) {
                // PercentHelper is built empty and then filled through its mutable fields.
                _tmpResult = PercentHelper()
                _tmpResult.completed = _cursor.getInt(0)
                // Columns are read by index, so completed must come first and total second in the
                // SELECT.
                _tmpResult.total = _cursor.getInt(1)
            }
            return _tmpResult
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
