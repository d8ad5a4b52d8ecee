package androidx.work.impl

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import me.brivoto.acvalhallaguide.helpers.ListItemPercentHelper
import me.brivoto.acvalhallaguide.helpers.PercentHelper

/**
 * R8 outline class: code that the app's callers share, under the names they call it by.
 */
object a_2 {
    /** Binds value at index of the query, and gives the signal that cancels its run. */
    fun d(query: RoomSQLiteQuery, index: Int, value: Int): CancellationSignal {
        query.bindLong(index, value.toLong())
        return CancellationSignal()
    }

    /** Adds one titled row to the list. */
    fun n(title: String, percent: PercentHelper?, list: MutableList<ListItemPercentHelper>) {
        list.add(ListItemPercentHelper(title, percent))
    }
}
