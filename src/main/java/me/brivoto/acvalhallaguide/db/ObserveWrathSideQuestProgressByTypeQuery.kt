package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.PercentHelper
import java.util.concurrent.Callable

class ObserveWrathSideQuestProgressByTypeQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<PercentHelper?> {
    override fun call(): PercentHelper? {
        var percentHelper: PercentHelper?
        val cursor = DBUtil.query(dao.db, query, false)
        try {
            // With no row the result is null, not a zero-filled PercentHelper. Column 0 fills
            // completed and column 1 fills total.
            if (cursor.moveToFirst()) {
                percentHelper = PercentHelper()
                percentHelper.completed = cursor.getInt(0)
                percentHelper.total = cursor.getInt(1)
            } else {
                percentHelper = null
            }
            return percentHelper
        } finally {
            // Only the cursor is closed here; query.release() is left to finalize.
            cursor.close()
        }
    }

    // The query is released only once this callable is garbage collected.
    fun finalize() {
        query.release()
    }
}
