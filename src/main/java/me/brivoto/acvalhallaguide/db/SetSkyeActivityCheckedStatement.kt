/*
 * Supplies the SQL that sets isChecked on SkyeActivity rows of one type; the flag binds at 1 and
 * the type at 2.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetSkyeActivityCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE SkyeActivity SET isChecked=? WHERE type=?"
}
