package me.brivoto.acvalhallaguide.db

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery

/** Binds value at index of the query, and gives the signal that cancels its run. */
internal fun bindAndCreateSignal(query: RoomSQLiteQuery, index: Int, value: Int): CancellationSignal {
    query.bindLong(index, value.toLong())
    return CancellationSignal()
}
