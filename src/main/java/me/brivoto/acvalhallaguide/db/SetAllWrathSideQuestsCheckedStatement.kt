/*
 * Defines the UPDATE that sets isChecked on every WrathSideQuest row to the value bound at
 * placeholder 1.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetAllWrathSideQuestsCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE WrathSideQuest SET isChecked=?"
}
