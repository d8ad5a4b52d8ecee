/*
 * Supplies reusable SQL that sets isChecked on one LocationActivity row; isChecked binds at 1,
 * rowid at 2.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateLocationActivityCheckedStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE LocationActivity SET isChecked=? WHERE rowid=?"
}
