/*
 * Maps the first column of every row from a prepared query to BackupRestoreUpdateHelper and
 * returns the result as an ArrayList; the try is used as an expression, so its value is the list
 * while finally still closes the cursor and releases the query.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BackupRestoreUpdateHelper

@Suppress("unchecked_cast")
internal class CheckedRagnarokLocationActivityIdsQuery(
    private val dao: ValhallaDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<ArrayList<BackupRestoreUpdateHelper>> {
    @Throws(Exception::class)
    override fun call(): ArrayList<BackupRestoreUpdateHelper> {
        val cursor: Cursor = DBUtil.query(dao.db, query, false)
        return try {
            val result = ArrayList<BackupRestoreUpdateHelper>(cursor.count)
            // Any other selected columns are ignored.
            while (cursor.moveToNext()) {
                val item: BackupRestoreUpdateHelper
                val tmpAppId: Int
                tmpAppId = cursor.getInt(0)
                item = BackupRestoreUpdateHelper(tmpAppId)
                result.add(item)
            }
            result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
