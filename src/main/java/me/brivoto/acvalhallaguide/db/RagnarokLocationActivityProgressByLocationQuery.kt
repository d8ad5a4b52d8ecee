/*
 * Turns the first row of a prepared query into a PercentHelper, with column 0 as completed and
 * column 1 as total, or returns null for an empty result.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.PercentHelper

@Suppress("unchecked_cast")
internal class RagnarokLocationActivityProgressByLocationQuery(
    private val dao: ValhallaDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<PercentHelper?> {
    @Throws(Exception::class)
    override fun call(): PercentHelper? {
        val cursor: Cursor = DBUtil.query(dao.db, query, false)
        return try {
            if (cursor.moveToFirst()) {
                val item = PercentHelper()
                item.completed = cursor.getInt(0)
                item.total = cursor.getInt(1)
                item
            } else {
                null
            }
        } finally {
            cursor.close()
            // The query is released with the cursor, so this instance supports one call, unlike
            // the Observe…ProgressByType queries.
            query.release()
        }
    }
}
