/*
 * Holds the SQL that sets isChecked on Templar rows of one type; the flag binds at 1 and the type
 * at 2.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetTemplarCheckedStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE Templar SET isChecked=? WHERE type=?"
    }
}
