/*
 * A shared UPDATE of a Gear row's name, type and dlc by rowid; bind those as parameters 1 to 3 and
 * the rowid as parameter 4.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateGearStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  override fun createQuery(): String {
    return "UPDATE Gear SET name=?, type=?, dlc=? WHERE rowid=?"
  }
}
