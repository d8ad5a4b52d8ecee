/*
 * Shared SQL that rewrites a MainQuest row's name, type and itemOrder, then matches it on rowid.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateMainQuestStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "UPDATE MainQuest SET name=?, type=?, itemOrder=? WHERE rowid=?"
}
