/*
 * Binds a HutItem's four fields to Room's insert statement in column order, turning a null name
 * into SQL NULL and the Boolean isChecked into 1 or 0.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class HutItemInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<HutItem>(database) {
  /**
   * OR IGNORE makes a row that breaks a constraint, such as a rowid already present, be skipped
   * instead of raising an error.
   */
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `HutItem` (`rowid`,`name`,`type`,`isChecked`) VALUES (?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, `value`: HutItem) {
    statement.bindLong(1, value.rowid.toLong())
    if (value.name == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, value.name)
    }
    statement.bindLong(3, value.type.toLong())
    val _tmp: Int = if (value.isChecked) 1 else 0
    statement.bindLong(4, _tmp.toLong())
  }
}
