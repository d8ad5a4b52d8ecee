/*
 * Loads every row of the supplied query as a WrathLocationActivity, then closes the cursor and
 * releases the query. Columns are looked up by name once, before the loop, so the SELECT may list
 * them in any order but must include all six.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

class WrathLocationActivityListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<WrathLocationActivity>> {

    override fun call(): List<WrathLocationActivity> {
        val cursor = DBUtil.query(dao.db, query, false)
        try {
            // getColumnIndexOrThrow throws if a column is missing, before any row is read.
            val columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "location")
            val columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "subtype")
            val columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")

            // The list is sized from cursor.count, and an empty result returns an empty list.
            val list = ArrayList<WrathLocationActivity>(cursor.count)
            while (cursor.moveToNext()) {
                // The constructor order differs from the lookup order: rowid, location, type, then
                // nullable name and subtype, then isChecked, where any nonzero value gives true.
                list.add(WrathLocationActivity(
                    cursor.getInt(columnIndexOrThrow),
                    cursor.getInt(columnIndexOrThrow3),
                    cursor.getInt(columnIndexOrThrow4),
                    if(cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2),
                    if(cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5),
                    cursor.getInt(columnIndexOrThrow6) != 0
                ))
            }
            return list
        } finally {
            cursor.close()
            // This runs in finally, so query.release() is called even when mapping throws.
            query.release()
        }
    }
}
