/*
 * Holds the SQL that sets isChecked on WrathQuest rows whose type is bound at placeholder 2.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetWrathQuestCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE WrathQuest SET isChecked=? WHERE type=?"
}
