/*
 * Holds the UPDATE with one isChecked placeholder and no WHERE clause, so a run touches every
 * GearPart row.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetAllGearPartsCheckedStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE GearPart SET isChecked=?"
    }
}
