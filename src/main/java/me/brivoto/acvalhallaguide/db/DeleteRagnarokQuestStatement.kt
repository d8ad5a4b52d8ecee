/*
 * Supplies SQL that deletes the RagnarokQuest row with the bound rowid; no match deletes nothing.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteRagnarokQuestStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  protected override fun createQuery(): String = "Delete from RagnarokQuest WHERE rowid=?"
}
