package androidx.room.util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

// Room's DBUtil, CursorUtil and StringUtil are Kotlin file facades, which Kotlin code cannot name.
// The DAO code calls their members through these names (some under their R8 names), each handed
// on to the real function.

typealias DBUtil = DBUtilNames

typealias CursorUtil = CursorUtilNames

typealias StringUtil = StringUtilNames

object DBUtilNames {
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        query(db, query, maybeCopy, null)
}

object CursorUtilNames {
    fun getColumnIndexOrThrow(cursor: Cursor, name: String) = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}

object StringUtilNames {
    fun a(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}
