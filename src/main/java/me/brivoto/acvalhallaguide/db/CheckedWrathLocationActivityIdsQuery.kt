/*
 * Returns a BackupRestoreUpdateHelper for each result row, built from the row's first column as an
 * int, keeping cursor order; the cursor is closed in finally before the query is released.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BackupRestoreUpdateHelper
import java.util.concurrent.Callable

class CheckedWrathLocationActivityIdsQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<BackupRestoreUpdateHelper>> {
    override fun call(): List<BackupRestoreUpdateHelper> {
        val cursor = DBUtil.query(dao.db, query, false)
        try {
            val list = ArrayList<BackupRestoreUpdateHelper>(cursor.count)
            while (cursor.moveToNext()) {
                // Columns other than the first are ignored.
                list.add(BackupRestoreUpdateHelper(cursor.getInt(0)))
            }
            return list
        } finally {
            cursor.close()
            // This runs in finally, so query.release() is called even on failure.
            query.release()
        }
    }
}
