/*
 * Supplies Room's insertion adapter with the INSERT text for ParisLocationActivity. bind fills its
 * six placeholders from one entity in column order: rowid, name, location, type, subtype and
 * isChecked. Null name or subtype values are bound as SQL NULL.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class ParisLocationActivityInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<ParisLocationActivity>(database) {
    public override fun createQuery(): String {
        // OR IGNORE skips, without error, a row that breaks a constraint, such as a rowid already
        // in the table. Unlike ParisQuestInsertAdapter, rowid is bound as given, so 0 is stored as
        // rowid 0.
        return "INSERT OR IGNORE INTO `ParisLocationActivity` (`rowid`,`name`,`location`,`type`,`subtype`,`isChecked`) VALUES (?,?,?,?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: ParisLocationActivity) {
        statement.bindLong(1, entity.rowid.toLong())
        val name = entity.name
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
        // isChecked goes into the table as 1 for true and 0 for false.
        val tmp = if (entity.isChecked) 1L else 0L
        statement.bindLong(6, tmp)
    }
}
