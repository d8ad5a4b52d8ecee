package androidx.room.util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

// Room's DBUtil and CursorUtil are Kotlin file facades, which Kotlin code cannot name.
// The DAO code calls their members as Java code would, through the facade names; each is handed
// on to the real function.

typealias DBUtil = DBUtilNames

typealias CursorUtil = CursorUtilNames

object DBUtilNames {
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        query(db, query, maybeCopy, null)
}

object CursorUtilNames {
    fun getColumnIndexOrThrow(cursor: Cursor, name: String) = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
