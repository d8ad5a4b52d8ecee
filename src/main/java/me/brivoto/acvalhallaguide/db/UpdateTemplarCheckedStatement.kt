/*
 * Gives Room's shared statement the SQL for setting isChecked on one Templar row, picked by rowid,
 * with two placeholders.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateTemplarCheckedStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE Templar SET isChecked=? WHERE rowid=?"
    }
}
