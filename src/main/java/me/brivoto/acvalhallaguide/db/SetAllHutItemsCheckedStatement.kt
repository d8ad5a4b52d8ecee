/*
 * Reusable SQL that writes a single isChecked value to every HutItem row; Room compiles it once.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetAllHutItemsCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE HutItem SET isChecked=?"
}
