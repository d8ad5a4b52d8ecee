/*
 * Supplies the reusable Room statement that deletes a MainQuest row matching the rowid bound to
 * its single placeholder.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteMainQuestStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  /**
   * Rowid is unique, so at most one row goes, and an unknown rowid deletes nothing.
   */
  public override fun createQuery(): String = "Delete from MainQuest WHERE rowid=?"
}
