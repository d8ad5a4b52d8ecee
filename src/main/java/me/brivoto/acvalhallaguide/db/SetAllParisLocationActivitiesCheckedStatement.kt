/*
 * SQL behind the shared statement that sets isChecked on all ParisLocationActivity rows, with no
 * filter.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetAllParisLocationActivitiesCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE ParisLocationActivity SET isChecked=?"
}
