/*
 * Supplies cursors to the platform SQLite database after binding a query's arguments to the
 * compiled statement. kind chooses how target is read: 0 treats it as the query's cursor-factory
 * object and binds through its A member, while any other value treats it as a SupportSQLiteQuery.
 * Both paths return a plain SQLiteCursor.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery

class FrameworkCursorFactory(val kind: Int, val target: Any) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        s: String?,
        sqliteQuery: SQLiteQuery?
    ): Cursor {
        return when (kind) {
            0 -> {
                val factory = target as `FrameworkSQLiteDatabase$query$cursorFactory$1`

                // Binding happens before the SQLiteCursor is built, so the cursor runs with the
                // arguments already set; a null sqliteQuery throws at the !! here.
                val program = FrameworkSQLiteProgram(sqliteQuery!!)
                factory.A.bindTo(program)
                SQLiteCursor(driver, s, sqliteQuery)
            }

            else -> {
                val query = target as SupportSQLiteQuery
                query.bindTo(FrameworkSQLiteProgram(sqliteQuery!!))
                SQLiteCursor(driver, s, sqliteQuery)
            }
        }
    }
}
