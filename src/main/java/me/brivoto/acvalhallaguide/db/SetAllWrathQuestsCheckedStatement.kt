/*
 * Gives the shared statement its SQL, which writes the bound isChecked value into every WrathQuest
 * row.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetAllWrathQuestsCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE WrathQuest SET isChecked=?"
}
