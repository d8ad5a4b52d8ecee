/*
 * Supplies the shared SQL that sets isChecked on every MainQuest row, since no WHERE clause limits
 * it.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetAllMainQuestsCheckedStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE MainQuest SET isChecked=?"
}
