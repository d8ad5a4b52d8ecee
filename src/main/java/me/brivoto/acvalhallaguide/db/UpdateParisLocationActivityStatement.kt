/*
 * Shared SQL that updates a ParisLocationActivity's name, location, type and subtype, bound in
 * that order before the rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateParisLocationActivityStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE ParisLocationActivity SET name=?, location=?, type=?, subtype=? WHERE rowid=?"
}
