/*
 * Reusable SQL that sets isChecked on a single DiscoveryQuest row, identified by its rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateDiscoveryQuestCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE DiscoveryQuest SET isChecked=? WHERE rowid=?"
}
