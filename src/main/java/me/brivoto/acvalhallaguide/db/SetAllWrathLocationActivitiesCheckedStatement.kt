/*
 * Provides the SQL for the shared statement that writes one isChecked value into every
 * WrathLocationActivity row.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetAllWrathLocationActivitiesCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE WrathLocationActivity SET isChecked=?"
}
