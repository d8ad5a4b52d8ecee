package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

/** Maps the cursor's current row to WrathQuest by column name. */
private fun readWrathQuest(_cursor: Cursor) = WrathQuest(
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "rowid")),
        _cursor.getString(getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "type")),
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "isChecked")) != 0
)

/**
 * Returns the first row as WrathQuest, or null when the query yields no rows.
 */
internal class WrathQuestQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<WrathQuest?> {
    override fun call(): WrathQuest? {
        val _cursor = DBUtil.query(dao.db, query, false)
        try {
            return if (_cursor.moveToFirst()) readWrathQuest(_cursor) else null
        } finally {
            _cursor.close()
            query.release()
        }
    }
}

/**
 * Returns every row as WrathQuest; an empty result gives an empty list.
 */
internal class WrathQuestListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<WrathQuest>> {
    override fun call(): List<WrathQuest> {
        val _cursor = DBUtil.query(dao.db, query, false)
        try {
            val _result = ArrayList<WrathQuest>(_cursor.count)
            while (_cursor.moveToNext()) _result.add(readWrathQuest(_cursor))
            return _result
        } finally {
            _cursor.close()
            query.release()
        }
    }
}
