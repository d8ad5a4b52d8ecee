package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

class WrathSideQuestQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<WrathSideQuest?> {

    override fun call(): WrathSideQuest? {
        val cursor = DBUtil.query(dao.db, query, false)
        try {
            val columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")
            // Only the first row is mapped. Any further rows are ignored, and an empty result
            // returns null.
            return if (cursor.moveToFirst()) {
                // The argument order differs from the lookup order: type, an int, comes before the
                // nullable name.
                WrathSideQuest(
                    cursor.getInt(columnIndexOrThrow),
                    cursor.getInt(columnIndexOrThrow3),
                    if(cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2),
                    cursor.getInt(columnIndexOrThrow4) != 0
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            // This runs in finally, so query.release() is called even when mapping throws; this callable
            // has no finalize.
            query.release()
        }
    }
}
