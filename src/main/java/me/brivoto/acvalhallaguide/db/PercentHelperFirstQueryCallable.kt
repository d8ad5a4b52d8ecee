/*
 * Reads the first row of a prepared Room query into a new PercentHelper, taking completed from
 * column 0 and total from column 1. It returns null when the query matches nothing. Closing the
 * cursor and releasing the query both happen in the finally block.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.PercentHelper
import java.util.concurrent.Callable

class PercentHelperFirstQueryCallable(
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
            // release() runs in the finally after every call, once the cursor has closed.
            _statement.release()
        }
    }
}
