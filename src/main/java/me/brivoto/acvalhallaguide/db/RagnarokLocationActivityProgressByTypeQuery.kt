/*
 * Runs a caller-built Room query once and maps its first row to a PercentHelper, with column 0 as
 * completed and column 1 as total; an empty result gives null.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.PercentHelper

@Suppress("unchecked_cast")
internal class RagnarokLocationActivityProgressByTypeQuery(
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
            // Released along with the cursor, so each instance serves a single call().
            query.release()
        }
    }
}
