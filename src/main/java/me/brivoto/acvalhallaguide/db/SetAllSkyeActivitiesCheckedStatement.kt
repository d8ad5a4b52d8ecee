/*
 * Supplies the shared SQL that sets isChecked on every SkyeActivity row to the one bound value.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetAllSkyeActivitiesCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE SkyeActivity SET isChecked=?"
}
