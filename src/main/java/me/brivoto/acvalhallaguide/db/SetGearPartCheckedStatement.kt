/*
 * Holds the SQL that sets isChecked on every GearPart row with a given setId; the flag binds at 1
 * and the setId at 2.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetGearPartCheckedStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE GearPart SET isChecked=? WHERE setId=?"
    }
}
