/*
 * Shared SQL that sets the isChecked flag on one GearPart row, with the value and then the rowid
 * as placeholders.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateGearPartCheckedStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE GearPart SET isChecked=? WHERE rowid=?"
    }
}
