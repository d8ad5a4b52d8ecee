/*
 * Loads every row of a prepared query as RagnarokLocationActivity objects. Column indices are
 * resolved once by name before the loop. Then each row is read into locals: nullable text columns
 * are checked with isNull, the integer isChecked becomes a Boolean, and the entity is built and
 * appended. The finally block closes the cursor and releases the query, so an instance runs once.
 */
package me.brivoto.acvalhallaguide.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
internal class RagnarokLocationActivityListQuery(
    private val dao: ValhallaDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<ArrayList<RagnarokLocationActivity>> {
    @Throws(Exception::class)
    override fun call(): ArrayList<RagnarokLocationActivity> {
        val cursor: Cursor = DBUtil.query(dao.db, query, false)
        return try {
            // Looking columns up by name means the query must return all six of them. A missing
            // one throws before the loop, and finally still closes the cursor and releases the
            // query.
            val cursorIndexOfRowid: Int = CursorUtil.getColumnIndexOrThrow(cursor, "rowid")
            val cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val cursorIndexOfLocation: Int = CursorUtil.getColumnIndexOrThrow(cursor, "location")
            val cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val cursorIndexOfSubtype: Int = CursorUtil.getColumnIndexOrThrow(cursor, "subtype")
            val cursorIndexOfIsChecked: Int = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")
            // The list is sized from cursor.count up front, and zero rows returns an empty list.
            val result = ArrayList<RagnarokLocationActivity>(cursor.count)
            while (cursor.moveToNext()) {
                val item: RagnarokLocationActivity
                val tmpRowid: Int
                val tmpName: String?
                tmpRowid = cursor.getInt(cursorIndexOfRowid)
                tmpName = if (cursor.isNull(cursorIndexOfName)) {
                    null
                } else {
                    cursor.getString(cursorIndexOfName)
                }
                val tmpLocation: Int
                tmpLocation = cursor.getInt(cursorIndexOfLocation)
                val tmpType: Int
                tmpType = cursor.getInt(cursorIndexOfType)
                val tmpSubtype: String?
                tmpSubtype = if (cursor.isNull(cursorIndexOfSubtype)) {
                    null
                } else {
                    cursor.getString(cursorIndexOfSubtype)
                }
                val tmpIsChecked: Boolean
                // Any nonzero stored value counts as checked, e.g. 2 gives true and 0 gives false.
                tmpIsChecked = cursor.getInt(cursorIndexOfIsChecked) != 0
                // The constructor takes location and type before name and subtype, an order that
                // differs from the lookups above.
                item = RagnarokLocationActivity(tmpRowid, tmpLocation, tmpType, tmpName, tmpSubtype,
                        tmpIsChecked)
                result.add(item)
            }
            result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
