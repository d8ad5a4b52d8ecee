/*
 * Turns a SkyeActivity into a row for Room. createQuery supplies the insert SQL, and bind fills
 * its five placeholders in column order from one entity.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class SkyeActivityInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<SkyeActivity>(database) {
    /**
     * nullif(?, 0) turns a rowid of 0 into NULL, so SQLite picks a new rowid; a rowid such as 7 is
     * kept as given.
     */
    public override fun createQuery(): String = "INSERT OR IGNORE INTO `SkyeActivity` (`rowid`,`name`,`type`,`subtype`,`isChecked`) VALUES (nullif(?, 0),?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: SkyeActivity) {
        statement.bindLong(1, entity.rowid.toLong())
        val tmpName: String? = entity.name
        if (tmpName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, tmpName)
        }
        statement.bindLong(3, entity.type.toLong())
        val tmpSubtype: String? = entity.subtype
        if (tmpSubtype == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, tmpSubtype)
        }
        // isChecked is stored as the integer 1 or 0.
        statement.bindLong(5, (if (entity.isChecked) 1 else 0).toLong())
    }
}
