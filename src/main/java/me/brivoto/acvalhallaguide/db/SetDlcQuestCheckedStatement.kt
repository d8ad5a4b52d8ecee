/*
 * Holds the SQL that sets isChecked for DlcQuest rows of one type: placeholder 1 takes the flag
 * and placeholder 2 the type.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetDlcQuestCheckedStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE DlcQuest SET isChecked=? WHERE type=?"
    }
}
