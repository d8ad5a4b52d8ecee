/*
 * Maps the first row of a prepared query into a PercentHelper holding completed and total, or null
 * when no row exists. The try is used as an expression, so its value is the result, and the
 * finally block still closes the cursor. Query release waits for finalize, which allows repeated
 * calls.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.PercentHelper

@Suppress("unchecked_cast")
internal class ObserveRagnarokLocationActivityProgressByTypeQuery(
    private val dao: ValhallaDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<PercentHelper?> {
    @Throws(Exception::class)
    override fun call(): PercentHelper? {
        val cursor: Cursor = DBUtil.query(dao.db, query, false)
        // The try expression's value is the returned result. Any rows after the first are ignored.
        return try {
            if (cursor.moveToFirst()) {
                val item = PercentHelper()
                // Column 0 is completed and column 1 is total. A row of (0, 0) still yields a
                // PercentHelper, not null.
                item.completed = cursor.getInt(0)
                item.total = cursor.getInt(1)
                item
            } else {
                null
            }
        } finally {
            cursor.close()
        }
    }

    // The query is reused across calls, so it is only released when this callable is collected
    protected fun finalize() {
        query.release()
    }
}
