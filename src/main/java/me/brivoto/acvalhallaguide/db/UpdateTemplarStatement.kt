/*
 * Gives Room's shared statement SQL that rewrites name and type of the Templar row selected by
 * rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateTemplarStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE Templar SET name=?, type=? WHERE rowid=?"
    }
}
