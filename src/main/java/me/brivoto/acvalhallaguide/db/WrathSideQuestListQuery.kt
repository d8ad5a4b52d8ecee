/*
 * Loads every row of the supplied query as a WrathSideQuest, finding rowid, name, type and
 * isChecked by name once before the loop. A missing column makes getColumnIndexOrThrow throw
 * before any row is read, and the finally block still closes the cursor.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

class WrathSideQuestListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<WrathSideQuest>> {

    override fun call(): List<WrathSideQuest> {
        val cursor = DBUtil.query(dao.db, query, false)
        try {
            val columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")

            val list = ArrayList<WrathSideQuest>(cursor.count)
            while (cursor.moveToNext()) {
                // The constructor order is rowid, type, nullable name, then isChecked, where 0
                // gives false and any other value gives true.
                list.add(WrathSideQuest(
                    cursor.getInt(columnIndexOrThrow),
                    cursor.getInt(columnIndexOrThrow3),
                    if(cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2),
                    cursor.getInt(columnIndexOrThrow4) != 0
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
