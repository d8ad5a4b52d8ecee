/*
 * Shared SQL that renames the Fish row whose rowid is bound to the second placeholder.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateFishStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE Fish SET name=? WHERE rowid=?"
    }
}
