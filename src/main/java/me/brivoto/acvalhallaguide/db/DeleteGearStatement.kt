/*
 * Holds the SQL for deleting one Gear row by rowid; a rowid with no match deletes nothing.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteGearStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String {
    val _query: String = "Delete from Gear WHERE rowid=?"
    return _query
  }
}
