/*
 * Shared SQL that updates a ParisQuest row's name and type, located by rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateParisQuestStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE ParisQuest SET name=?, type=? WHERE rowid=?"
}
