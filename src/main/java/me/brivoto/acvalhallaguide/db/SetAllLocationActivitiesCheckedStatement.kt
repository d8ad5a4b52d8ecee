/*
 * Gives Room's shared statement its SQL, which sets isChecked on every LocationActivity row from
 * its one placeholder, bound as index 1.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetAllLocationActivitiesCheckedStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    override fun createQuery(): String {
        val _query: String
        _query = "UPDATE LocationActivity SET isChecked=?"
        return _query
    }
}
