/*
 * Gives Room's shared statement SQL that rewrites name and type of the WrathQuest row matched by
 * rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateWrathQuestStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE WrathQuest SET name=?, type=? WHERE rowid=?"
}
