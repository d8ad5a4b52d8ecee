/*
 * Reusable UPDATE with one placeholder that sets isChecked on each ParisQuest row.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetAllParisQuestsCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE ParisQuest SET isChecked=?"
}
