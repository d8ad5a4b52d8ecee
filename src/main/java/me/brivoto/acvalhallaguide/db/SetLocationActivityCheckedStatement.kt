/*
 * Holds the UPDATE that sets isChecked on LocationActivity rows matching a location; the flag
 * binds at 1 and the location at 2.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetLocationActivityCheckedStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "UPDATE LocationActivity SET isChecked=? WHERE location=?"
    }
}
