/*
 * Binds a RagnarokQuest into an insert that Room's EntityInsertionAdapter compiles once and reuses
 * for each entity it inserts.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class RagnarokQuestInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<RagnarokQuest>(database) {
    /**
     * nullif(?, 0) turns a rowid of 0 into NULL so SQLite assigns the id, and OR IGNORE skips a
     * row that breaks a constraint instead of failing.
     */
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `RagnarokQuest` (`rowid`,`name`,`type`,`isChecked`) VALUES (nullif(?, 0),?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, `value`: RagnarokQuest) {
        statement.bindLong(1, value.rowid.toLong())
        val _tmpName: String? = value.name
        if (_tmpName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpName)
        }
        statement.bindLong(3, value.type.toLong())
        val _tmp: Int = if (value.isChecked) 1 else 0
        statement.bindLong(4, _tmp.toLong())
    }
}
