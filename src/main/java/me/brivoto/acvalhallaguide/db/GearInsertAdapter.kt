/*
 * Binds a Gear's rowid, name, type, dlc and checked flag, in that order, into an insert into the
 * Gear table.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class GearInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<Gear>(database) {
  override fun createQuery(): String {
    // OR IGNORE skips a row that would break a constraint, such as an existing rowid, rather than
    // overwriting the stored one.
    return "INSERT OR IGNORE INTO `Gear` (`rowid`,`name`,`type`,`dlc`,`isChecked`) VALUES (?,?,?,?,?)"
  }

  override fun bind(statement: SupportSQLiteStatement, value: Gear) {
    statement.bindLong(1, value.rowid.toLong())
    val _tmpName = value.name
    if (_tmpName == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpName)
    }
    statement.bindLong(3, value.type.toLong())
    statement.bindLong(4, value.dlc.toLong())
    val _tmp: Int
    // The Boolean is stored as 1 for true and 0 for false.
    _tmp = if (value.isChecked) 1 else 0
    statement.bindLong(5, _tmp.toLong())
  }
}
