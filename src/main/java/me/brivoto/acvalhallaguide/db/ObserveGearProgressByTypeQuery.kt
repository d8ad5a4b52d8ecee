/*
 * Reads a completed/total pair from the first row of a prepared query into a PercentHelper, or
 * null for an empty result. Only the cursor is closed per call. This keeps the bound query usable
 * for repeated calls until finalize releases it.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.PercentHelper
import java.util.concurrent.Callable

internal class ObserveGearProgressByTypeQuery(dao: ValhallaDao_Impl, query1: RoomSQLiteQuery) : Callable<PercentHelper?> {
    /**
     * The database reference is copied from dao at construction and used for every call.
     */
    private val __db = dao.db
    private val _query = query1
    @Throws(Exception::class)
    override fun call(): PercentHelper? {
        val cursor = DBUtil.query(this.__db, _query, false)
        try {
            val _result: PercentHelper?
            if (cursor.moveToFirst()) {
                _result = PercentHelper()
                // The SELECT must put completed in column 0 and total in column 1, because reads
                // go by position.
                _result.completed = cursor.getInt(0)
                _result.total = cursor.getInt(1)
            } else {
                _result = null
            }
            return _result
        } finally {
            cursor.close()
        }
    }

    // The query is released only when this callable is collected, so it can run repeatedly
    protected fun finalize() {
        _query.release()
    }
}
