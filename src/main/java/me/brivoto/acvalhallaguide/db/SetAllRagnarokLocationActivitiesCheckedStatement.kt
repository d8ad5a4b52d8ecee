/*
 * Supplies the UPDATE, with no WHERE clause, that sets isChecked on all RagnarokLocationActivity
 * rows.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetAllRagnarokLocationActivitiesCheckedStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE RagnarokLocationActivity SET isChecked=?"
}
