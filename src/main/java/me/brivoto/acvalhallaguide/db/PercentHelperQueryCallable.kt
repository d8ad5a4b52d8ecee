/*
 * Turns the first row of a prepared Room query into a PercentHelper, with completed from column 0
 * and total from column 1, or null when there are no rows. Each call() closes its cursor. The
 * statement is kept so that later calls can run it again.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.PercentHelper
import java.util.concurrent.Callable

class PercentHelperQueryCallable(
    val dao: ValhallaDao_Impl,
    val _statement: RoomSQLiteQuery
) : Callable<PercentHelper?> {
    public override fun call(): PercentHelper? {
        val _cursor: Cursor = DBUtil.query(dao.db, _statement, false)
        try {
            val _result: PercentHelper?
            if (_cursor.moveToFirst()) {
                val _tmp: PercentHelper
                _tmp = PercentHelper()
                _tmp.completed = _cursor.getInt(0)
                _tmp.total = _cursor.getInt(1)
                _result = _tmp
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    // The query is released only when this callable is collected.
    fun finalize() {
        _statement.release()
    }
}
