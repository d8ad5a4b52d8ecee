/*
 * Reads the first-column integer of every result row into BackupRestoreUpdateHelper objects; the
 * constructor keeps only the dao's database and the query, and call() releases both cursor and
 * query when it ends.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BackupRestoreUpdateHelper
import java.util.concurrent.Callable

internal class CheckedLocationActivityIdsQuery(dao: ValhallaDao_Impl, query1: RoomSQLiteQuery) : Callable<List<BackupRestoreUpdateHelper>> {
    /**
     * The database is read from the dao once, at construction, so later calls use that same
     * instance.
     */
    private val __db = dao.db
    private val _query = query1
    @Throws(Exception::class)
    override fun call(): List<BackupRestoreUpdateHelper> {
        val cursor = DBUtil.query(this.__db, _query, false)
        try {
            val list: ArrayList<BackupRestoreUpdateHelper> = ArrayList<BackupRestoreUpdateHelper>(cursor.count)
            while (cursor.moveToNext()) {
                val _tmpRowId: Int
                _tmpRowId = cursor.getInt(0)
                val _item = BackupRestoreUpdateHelper(_tmpRowId)
                list.add(_item)
            }
            return list
        } finally {
            cursor.close()
            _query.release()
        }
    }
}
