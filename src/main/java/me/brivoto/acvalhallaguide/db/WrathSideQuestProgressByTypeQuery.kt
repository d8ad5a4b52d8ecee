/*
 * Reads a completed and a total count from the first row of the supplied query into a
 * PercentHelper, from column 0 and then column 1. A row (4, 9) yields completed 4 and total 9.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.PercentHelper
import java.util.concurrent.Callable

class WrathSideQuestProgressByTypeQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<PercentHelper?> {
    override fun call(): PercentHelper? {
        var percentHelper: PercentHelper?
        val cursor = DBUtil.query(dao.db, query, false)
        try {
            if (cursor.moveToFirst()) {
                percentHelper = PercentHelper()
                percentHelper.completed = cursor.getInt(0)
                percentHelper.total = cursor.getInt(1)
            } else {
                // An empty cursor gives null instead of a helper with zero counts.
                percentHelper = null
            }
            return percentHelper
        } finally {
            cursor.close()
            // This runs in finally, so query.release() is called even when reading a column throws.
            query.release()
        }
    }
}
