/*
 * Gives Room's shared statement SQL that updates name, type and subtype of one SkyeActivity row,
 * matched by rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateSkyeActivityStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE SkyeActivity SET name=?, type=?, subtype=? WHERE rowid=?"
}
