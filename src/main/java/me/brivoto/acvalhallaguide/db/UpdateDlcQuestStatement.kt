/*
 * Shared SQL that updates a DlcQuest row's name and type, bound in that order before the rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateDlcQuestStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE DlcQuest SET name=?, type=? WHERE rowid=?"
    }
}
