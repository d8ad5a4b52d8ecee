/*
 * Provides the UPDATE that sets isChecked on ParisLocationActivity rows whose location equals the
 * second bound value.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetParisLocationActivityCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE ParisLocationActivity SET isChecked=? WHERE location=?"
}
