/*
 * Holds the reusable SQL that writes one isChecked value to every DanuTemplar row, with no WHERE
 * clause.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetAllDanuTemplarsCheckedStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE DanuTemplar SET isChecked=?"
}
