/*
 * Supplies the SQL that deletes the LocationActivity row whose rowid matches the single bound
 * parameter; a missing rowid deletes nothing.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteLocationActivityStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    override fun createQuery(): String {
        val _query: String
        _query = "Delete from LocationActivity WHERE rowid=?"
        return _query
    }
}
