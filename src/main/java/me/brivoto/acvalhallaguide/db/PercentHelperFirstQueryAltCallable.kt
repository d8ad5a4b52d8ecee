/*
 * Runs a prepared Room query and reads only its first row into a PercentHelper, with column 0 as
 * completed and column 1 as total. A result with no rows yields null. The cursor and the query are
 * both freed in the finally block after the single call.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import me.brivoto.acvalhallaguide.helpers.PercentHelper
import java.util.concurrent.Callable

class PercentHelperFirstQueryAltCallable(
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
            // Because it sits in the finally, release() runs even when reading a column throws.
            _statement.release()
        }
    }
}
