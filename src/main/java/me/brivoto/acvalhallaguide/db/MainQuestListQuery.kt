/*
 * Runs a bound Room query on the dao's database and builds one MainQuest per row, returned as a
 * mutable java.util.ArrayList. Column positions are looked up by name once, before the loop, and
 * reused for every row. The select list may therefore put its columns in any order, as long as
 * rowid, name, type, itemOrder and isChecked are all present.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Maps every row to a MainQuest in cursor order. No rows gives an empty list.
 */
class MainQuestListQuery(
    val dao: ValhallaDao_Impl,
    val _statement: RoomSQLiteQuery
) : Callable<ArrayList<MainQuest>> {
    public override fun call(): ArrayList<MainQuest> {
        val _cursor: Cursor = DBUtil.query(dao.db, _statement, false)
        try {
            // If any of these five columns is absent, the lookup throws before a single row is
            // read, including when the result is empty.
            val _cursorIndexOfRowid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfItemOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOrder")
            val _cursorIndexOfIsChecked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked")
            // Capacity is the cursor's row count, so 12 rows reserve 12 slots and adding them
            // never resizes the list.
            val _result: ArrayList<MainQuest> = ArrayList<MainQuest>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: MainQuest
                val _tmpRowid: Int
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpType: Int
                _tmpType = _cursor.getInt(_cursorIndexOfType)
                val _tmpItemOrder: Int
                _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder)
                val _tmpIsChecked: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked)
                // Nonzero means checked, so values like 2 also read as true.
                _tmpIsChecked = _tmp != 0
                // A NULL name makes !! throw NullPointerException, so the partly filled list is
                // abandoned and never returned.
                _item = MainQuest(_tmpRowid, _tmpName!!, _tmpType, _tmpItemOrder, _tmpIsChecked)
                _result.add(_item)
            }
            return _result
        } finally {
            // close() and release() both run on success and on a throw, with close() first.
            _cursor.close()
            _statement.release()
        }
    }
}
