/*
 * Reusable SQL that gives one DiscoveryQuest row, chosen by rowid, a new name.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateDiscoveryQuestStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE DiscoveryQuest SET name=? WHERE rowid=?"
}
