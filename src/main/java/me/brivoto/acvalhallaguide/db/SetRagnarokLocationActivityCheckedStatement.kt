/*
 * Holds the SQL that sets isChecked for RagnarokLocationActivity rows at one location; the flag
 * binds at 1 and the location at 2.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetRagnarokLocationActivityCheckedStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE RagnarokLocationActivity SET isChecked=? WHERE location=?"
}
