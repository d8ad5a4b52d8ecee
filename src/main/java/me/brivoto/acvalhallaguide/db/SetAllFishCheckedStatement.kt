/*
 * Supplies the one-placeholder UPDATE that Room's SharedSQLiteStatement compiles once and hands
 * out to set isChecked on every Fish row.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetAllFishCheckedStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE Fish SET isChecked=?"
    }
}
