/*
 * Shared SQL that sets isChecked on a single MainQuest row chosen by rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateMainQuestCheckedStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String =
        "UPDATE MainQuest SET isChecked=? WHERE rowid=?"
}
