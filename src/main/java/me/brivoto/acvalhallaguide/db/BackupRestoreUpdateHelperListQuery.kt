/*
 * Runs a Room query against the database held by dao and turns each result row into a
 * BackupRestoreUpdateHelper built from the integer in the first column alone. call() opens a
 * cursor and walks it to the end, then closes the cursor and releases the query once reading
 * stops.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BackupRestoreUpdateHelper
import java.util.concurrent.Callable

internal class BackupRestoreUpdateHelperListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<Any>> {
    override fun call(): List<Any> {
        val _cursor = DBUtil.query(dao.db, this@BackupRestoreUpdateHelperListQuery.query, false)
        try {
            // Sized to the cursor's row count, so the list never regrows while filling; a query
            // with no rows returns an empty list, not null.
            val _result = ArrayList<BackupRestoreUpdateHelper>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: BackupRestoreUpdateHelper
                val _tmpRowid: Int
                // Read by position, so the query's SELECT must put the row id first.
                _tmpRowid = _cursor.getInt(0)
                _item = BackupRestoreUpdateHelper(_tmpRowid)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // release() runs in finally, so it runs on every exit.
            query.release()
        }
    }
}
