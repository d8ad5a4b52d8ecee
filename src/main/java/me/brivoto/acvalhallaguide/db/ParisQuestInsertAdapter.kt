/*
 * Gives Room's insertion adapter the INSERT for ParisQuest and binds one entity's rowid, name,
 * type and isChecked to its four placeholders.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class ParisQuestInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<ParisQuest>(database) {
    public override fun createQuery(): String {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns a new rowid. Any other
        // value, e.g. 7, is stored as given, and OR IGNORE skips the insert if rowid 7 already
        // exists.
        return "INSERT OR IGNORE INTO `ParisQuest` (`rowid`,`name`,`type`,`isChecked`) VALUES (nullif(?, 0),?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: ParisQuest) {
        statement.bindLong(1, entity.rowid.toLong())
        val name = entity.name
        if (name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, name)
        }
        statement.bindLong(3, entity.type.toLong())
        val tmp = if (entity.isChecked) 1L else 0L
        statement.bindLong(4, tmp)
    }
}
