/*
 * Shared SQL that renames one DanuTemplar row, with the name bound first and the rowid second.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateDanuTemplarStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE DanuTemplar SET name=? WHERE rowid=?"
}
