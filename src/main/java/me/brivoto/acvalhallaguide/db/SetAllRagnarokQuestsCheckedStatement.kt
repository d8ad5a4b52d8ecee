/*
 * One-placeholder UPDATE that sets isChecked on every RagnarokQuest row; Room compiles it once and
 * reuses it.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetAllRagnarokQuestsCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE RagnarokQuest SET isChecked=?"
}
