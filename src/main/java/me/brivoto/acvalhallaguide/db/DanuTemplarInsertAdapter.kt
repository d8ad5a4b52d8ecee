/*
 * Binds a DanuTemplar into a Room INSERT OR IGNORE statement, so a row whose key conflicts is
 * skipped rather than replaced.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class DanuTemplarInsertAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<DanuTemplar>(database) {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DanuTemplar` (`rowid`,`name`,`isChecked`) VALUES (?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: DanuTemplar) {
        // Placeholder indexes start at 1 and follow the column order in createQuery.
        statement.bindLong(1, entity.rowid.toLong())
        val name: String? = entity.name
        if (name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, name)
        }
        // SQLite has no boolean type, so isChecked is stored as 1 or 0.
        val _tmp: Int = if (entity.isChecked) 1 else 0
        statement.bindLong(3, _tmp.toLong())
    }
}
