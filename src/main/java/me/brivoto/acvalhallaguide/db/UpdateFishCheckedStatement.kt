/*
 * Shared SQL that sets the isChecked value of the single Fish row with the given rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateFishCheckedStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE Fish SET isChecked=? WHERE rowid=?"
    }
}
