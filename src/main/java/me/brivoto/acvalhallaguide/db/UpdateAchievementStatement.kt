/*
 * Shared SQL that rewrites an Achievement's name, description, type, dlc and isSecret, bound in
 * that order, then the rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateAchievementStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE Achievement SET name=?, description=?, type=?, dlc=?, isSecret=? WHERE rowid=?"
    }
}
