/*
 * Runs the bound query and turns every row into an Achievement, looking each column up by name so
 * the column order of the SELECT does not matter.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

/**
 * Returns every row as Achievement; an empty result gives an empty list.
 */
internal class AchievementListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<Achievement>> {
    override fun call(): List<Achievement> {
        val _cursor = DBUtil.query(dao.db, query, false)
        try {
            // Sizing the list to the row count avoids regrowth while rows are added.
            val _result = ArrayList<Achievement>(_cursor.count)
            while (_cursor.moveToNext()) {
                // isSecret and isChecked are stored as integers; any nonzero value reads as true,
                // so 1 and 2 both give true and 0 gives false.
                _result.add(
                    Achievement(
                        _cursor.getInt(getColumnIndexOrThrow(_cursor, "rowid")),
                        _cursor.getString(getColumnIndexOrThrow(_cursor, "name")),
                        _cursor.getString(getColumnIndexOrThrow(_cursor, "description")),
                        _cursor.getInt(getColumnIndexOrThrow(_cursor, "type")),
                        _cursor.getInt(getColumnIndexOrThrow(_cursor, "dlc")),
                        _cursor.getInt(getColumnIndexOrThrow(_cursor, "isSecret")) != 0,
                        _cursor.getInt(getColumnIndexOrThrow(_cursor, "isChecked")) != 0
                    )
                )
            }
            return _result
        } finally {
            _cursor.close()
            // The query is released in finally, so a call that throws still frees it; after call
            // returns it must not be run again.
            query.release()
        }
    }
}
