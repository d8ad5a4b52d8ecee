/*
 * SQL compiled once that sets the isChecked column of a DlcQuest row, with the value bound first
 * and the rowid second.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateDlcQuestCheckedStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE DlcQuest SET isChecked=? WHERE rowid=?"
    }
}
