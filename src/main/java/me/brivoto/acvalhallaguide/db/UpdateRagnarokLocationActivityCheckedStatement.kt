/*
 * Shared SQL that sets isChecked on one RagnarokLocationActivity row, with the flag bound first
 * and the rowid second.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateRagnarokLocationActivityCheckedStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE RagnarokLocationActivity SET isChecked=? WHERE rowid=?"
}
