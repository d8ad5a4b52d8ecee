/*
 * A shared UPDATE that sets isChecked on the Gear row with the given rowid; bind the flag first
 * and the rowid second.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateGearCheckedStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  override fun createQuery(): String {
    return "UPDATE Gear SET isChecked=? WHERE rowid=?"
  }
}
