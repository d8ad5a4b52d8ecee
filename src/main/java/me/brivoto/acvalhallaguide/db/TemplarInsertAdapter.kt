/*
 * Binds a Templar's rowid, name, type and isChecked into one INSERT OR IGNORE statement, so a row
 * that clashes with an existing key is skipped instead of raising an error.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class TemplarInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<Templar>(database) {
    public override fun createQuery(): String {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns a new rowid. A rowid of 7
        // is kept as 7, and if row 7 already exists the insert is ignored.
        return "INSERT OR IGNORE INTO `Templar` (`rowid`,`name`,`type`,`isChecked`) VALUES (nullif(?, 0),?,?,?)"
    }

    public override fun bind(stmt: SupportSQLiteStatement, value: Templar) {
        stmt.bindLong(1, value.rowid.toLong())
        val name = value.name
        if (name == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, name)
        }
        stmt.bindLong(3, value.type.toLong())
        val _tmp: Int = if (value.isChecked) 1 else 0
        stmt.bindLong(4, _tmp.toLong())
    }
}
