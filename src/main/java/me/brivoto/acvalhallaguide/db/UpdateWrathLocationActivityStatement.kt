/*
 * Gives Room's shared statement five-placeholder SQL that rewrites name, location, type and
 * subtype of one WrathLocationActivity row by rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateWrathLocationActivityStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE WrathLocationActivity SET name=?, location=?, type=?, subtype=? WHERE rowid=?"
}
