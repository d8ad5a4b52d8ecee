/*
 * Loads at most one WrathLocationActivity from the supplied query and returns null when the query
 * yields no rows. The cursor is closed and the query released in finally.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

class WrathLocationActivityQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<WrathLocationActivity?> {

    override fun call(): WrathLocationActivity? {
        val cursor = DBUtil.query(dao.db, query, false)
        try {
            // All six columns are resolved by name before moveToFirst, so a missing column throws
            // even for an empty result.
            val columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "location")
            val columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "subtype")
            val columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")
            // Only the first row is mapped, and extra rows are ignored.
            return if (cursor.moveToFirst()) {
                // The arguments go rowid, location, type, nullable name, nullable subtype, then
                // isChecked, where any nonzero value means true.
                WrathLocationActivity(
                    cursor.getInt(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4),
                    if(cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2),
                    if(cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5),
                    cursor.getInt(columnIndexOrThrow6) != 0
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            // This runs in finally, so query.release() is called even when a column lookup or mapping
            // throws.
            query.release()
        }
    }
}
