package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

/** Maps the cursor's current row to Fish by column name. */
private fun readFish(_cursor: Cursor) = Fish(
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "rowid")),
        _cursor.getString(getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "isChecked")) != 0
)

/**
 * Returns the first row as Fish, or null when the query yields no rows.
 */
internal class FishQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<Fish?> {
    override fun call(): Fish? {
        val _cursor = DBUtil.query(dao.db, query, false)
        try {
            return if (_cursor.moveToFirst()) readFish(_cursor) else null
        } finally {
            _cursor.close()
            query.release()
        }
    }
}

/**
 * Returns every row as Fish; an empty result gives an empty list.
 */
internal class FishListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<Fish>> {
    override fun call(): List<Fish> {
        val _cursor = DBUtil.query(dao.db, query, false)
        try {
            val _result = ArrayList<Fish>(_cursor.count)
            while (_cursor.moveToNext()) _result.add(readFish(_cursor))
            return _result
        } finally {
            _cursor.close()
            query.release()
        }
    }
}
