/*
 * Maps one LocationActivity onto Room's insert statement, binding each property to its numbered
 * placeholder so that rows violating a table constraint are skipped.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class LocationActivityInsertAdapter(__db: RoomDatabase) : EntityInsertionAdapter<LocationActivity>(__db) {
    /**
     * OR IGNORE turns a conflicting row into a silent no-op; placeholder order here fixes the
     * indices bind uses.
     */
    override fun createQuery(): String = "INSERT OR IGNORE INTO `LocationActivity` (`rowid`,`name`,`location`,`type`,`subtype`,`isChecked`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: LocationActivity) {
        statement.bindLong(1, entity.rowid.toLong())
        val name = entity.name
        // bindString accepts only non-null text, so a missing name becomes SQL NULL.
        if (name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, name)
        }
        statement.bindLong(3, entity.location.toLong())
        statement.bindLong(4, entity.type.toLong())
        val subtype = entity.subtype
        if (subtype == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, subtype)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        val _tmp = if (entity.isChecked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
    }
}
