package android.support.media

import androidx.room.util.newStringBuilder

/**
 * R8 outline class: code that the app's callers share, under the names they call it by.
 */
object a_2 {
    /** Starts the SQL of a query whose IN list is filled in by the caller. */
    fun q(sql: String): StringBuilder = newStringBuilder().append(sql)
}
