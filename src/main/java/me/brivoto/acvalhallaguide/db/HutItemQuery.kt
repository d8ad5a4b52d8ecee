package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

/** Maps the cursor's current row to HutItem by column name. */
private fun readHutItem(_cursor: Cursor) = HutItem(
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "rowid")),
        _cursor.getString(getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "type")),
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "isChecked")) != 0
)

/**
 * Returns the first row as HutItem, or null when the query yields no rows.
 */
internal class HutItemQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<HutItem?> {
    override fun call(): HutItem? {
        val _cursor = DBUtil.query(dao.db, query, false)
        try {
            return if (_cursor.moveToFirst()) readHutItem(_cursor) else null
        } finally {
            _cursor.close()
            query.release()
        }
    }
}

/**
 * Returns every row as HutItem; an empty result gives an empty list.
 */
internal class HutItemListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<HutItem>> {
    override fun call(): List<HutItem> {
        val _cursor = DBUtil.query(dao.db, query, false)
        try {
            val _result = ArrayList<HutItem>(_cursor.count)
            while (_cursor.moveToNext()) _result.add(readHutItem(_cursor))
            return _result
        } finally {
            _cursor.close()
            query.release()
        }
    }
}
