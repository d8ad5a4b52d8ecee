/*
 * Defines the INSERT that Room's insertion adapter uses for RagnarokLocationActivity. bind writes
 * one entity's six fields to the placeholders in column order, with null name and subtype values
 * bound as SQL NULL.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class RagnarokLocationActivityInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<RagnarokLocationActivity>(database) {
    /**
     * nullif turns rowid 0 into NULL so SQLite assigns the next rowid. A nonzero rowid already in
     * the table is skipped by OR IGNORE and does not replace the row.
     */
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `RagnarokLocationActivity` (`rowid`,`name`,`location`,`type`,`subtype`,`isChecked`) VALUES (nullif(?, 0),?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, `value`: RagnarokLocationActivity) {
        statement.bindLong(1, value.rowid.toLong())
        val _tmpName: String? = value.name
        if (_tmpName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpName)
        }
        statement.bindLong(3, value.location.toLong())
        statement.bindLong(4, value.type.toLong())
        val _tmpSubtype: String? = value.subtype
        if (_tmpSubtype == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpSubtype)
        }
        // isChecked maps to 1 for true and 0 for false before it is bound.
        val _tmp: Int = if (value.isChecked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
    }
}
