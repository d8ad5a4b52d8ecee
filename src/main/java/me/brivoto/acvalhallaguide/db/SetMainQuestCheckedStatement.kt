/*
 * Provides the SQL that sets isChecked for MainQuest rows of the type bound at placeholder 2.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetMainQuestCheckedStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE MainQuest SET isChecked=? WHERE type=?"
}
