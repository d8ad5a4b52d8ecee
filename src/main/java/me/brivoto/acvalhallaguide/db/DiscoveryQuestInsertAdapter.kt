/*
 * Turns a DiscoveryQuest into a row for Room. createQuery supplies the insert SQL, and bind fills
 * its three placeholders in column order from one entity.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class DiscoveryQuestInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<DiscoveryQuest>(database) {
    /**
     * OR IGNORE skips any conflicting row, such as one whose rowid already exists, without raising
     * an error.
     */
    public override fun createQuery(): String = "INSERT OR IGNORE INTO `DiscoveryQuest` (`rowid`,`name`,`isChecked`) VALUES (?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: DiscoveryQuest) {
        statement.bindLong(1, entity.rowid.toLong())
        val tmpName: String? = entity.name
        if (tmpName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, tmpName)
        }
        statement.bindLong(3, (if (entity.isChecked) 1 else 0).toLong())
    }
}
