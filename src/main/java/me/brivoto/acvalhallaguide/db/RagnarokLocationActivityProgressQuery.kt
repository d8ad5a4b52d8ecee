/*
 * Reads only the first row of the given query into a PercentHelper: a row of (4, 12) gives
 * completed 4 and total 12, and no row gives null.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.PercentHelper

@Suppress("unchecked_cast")
internal class RagnarokLocationActivityProgressQuery(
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
            // The query goes back to Room's pool here, so call() cannot be run twice on one
            // instance.
            query.release()
        }
    }
}
