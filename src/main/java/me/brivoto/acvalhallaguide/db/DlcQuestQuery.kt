package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

/** Maps the cursor's current row to DlcQuest by column name. */
private fun readDlcQuest(_cursor: Cursor) = DlcQuest(
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "rowid")),
        _cursor.getString(getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "type")),
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "isChecked")) != 0
)

/**
 * Returns the first row as DlcQuest, or null when the query yields no rows.
 */
internal class DlcQuestQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<DlcQuest?> {
    override fun call(): DlcQuest? {
        val _cursor = DBUtil.query(dao.db, query, false)
        try {
            return if (_cursor.moveToFirst()) readDlcQuest(_cursor) else null
        } finally {
            _cursor.close()
            query.release()
        }
    }
}

/**
 * Returns every row as DlcQuest; an empty result gives an empty list.
 */
internal class DlcQuestListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<DlcQuest>> {
    override fun call(): List<DlcQuest> {
        val _cursor = DBUtil.query(dao.db, query, false)
        try {
            val _result = ArrayList<DlcQuest>(_cursor.count)
            while (_cursor.moveToNext()) _result.add(readDlcQuest(_cursor))
            return _result
        } finally {
            _cursor.close()
            query.release()
        }
    }
}
