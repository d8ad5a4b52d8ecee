/*
 * Supplies the SQL that Room compiles once and shares for setting an Achievement's isChecked flag
 * by rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateAchievementCheckedStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE Achievement SET isChecked=? WHERE rowid=?"
    }
}
