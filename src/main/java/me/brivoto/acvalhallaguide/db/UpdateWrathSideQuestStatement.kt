/*
 * Gives Room's shared statement SQL that rewrites name and type of one WrathSideQuest row, matched
 * by rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateWrathSideQuestStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "UPDATE WrathSideQuest SET name=?, type=? WHERE rowid=?"
}
