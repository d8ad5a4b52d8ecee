/*
 * Shared SQL that moves a GearPart row, chosen by its rowid, to another setId.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateGearPartStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE GearPart SET setId=? WHERE rowid=?"
    }
}
