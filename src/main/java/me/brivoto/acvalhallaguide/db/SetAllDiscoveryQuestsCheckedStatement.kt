/*
 * Shared SQL that sets isChecked on all DiscoveryQuest rows; Room compiles it once and reuses it.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetAllDiscoveryQuestsCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE DiscoveryQuest SET isChecked=?"
}
