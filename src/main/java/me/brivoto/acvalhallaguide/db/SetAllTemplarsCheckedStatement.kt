/*
 * Holds the parameterised UPDATE that sets isChecked on every Templar row; its only placeholder
 * takes the flag.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetAllTemplarsCheckedStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE Templar SET isChecked=?"
    }
}
