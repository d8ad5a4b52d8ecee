/*
 * Runs a prepared Room query once and turns each result row into a BackupRestoreUpdateHelper
 * holding only that row's integer id, returning the helpers as a list in cursor order. Both the
 * cursor and the query are freed in the finally block.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.BackupRestoreUpdateHelper
import java.util.ArrayList
import java.util.concurrent.Callable

class BackupRestoreUpdateHelperListCallable(
    val dao: ValhallaDao_Impl,
    val _statement: RoomSQLiteQuery
) : Callable<ArrayList<BackupRestoreUpdateHelper>> {
    public override fun call(): ArrayList<BackupRestoreUpdateHelper> {
        val _cursor: Cursor = DBUtil.query(dao.db, _statement, false)
        try {
            // The index is fixed at 0 and not looked up by name, so the query must select the
            // rowid as its first column.
            val _cursorIndexOfRowid: Int = 0
            // The list is presized to the row count, so a query with no rows returns an empty list
            // rather than null.
            val _result: ArrayList<BackupRestoreUpdateHelper> = ArrayList<BackupRestoreUpdateHelper>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: BackupRestoreUpdateHelper
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
                _item = BackupRestoreUpdateHelper(_tmpRowid)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // release() comes after close() and runs even if a row fails to map.
            _statement.release()
        }
    }
}
