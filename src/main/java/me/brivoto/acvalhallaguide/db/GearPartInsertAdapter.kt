/*
 * Binds a GearPart's rowid, setId and checked flag, in that order, into an insert into the
 * GearPart table.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class GearPartInsertAdapter(
  __db: RoomDatabase,
) : EntityInsertionAdapter<GearPart>(__db) {
  /**
   * OR IGNORE leaves an existing row untouched when the insert would break a constraint such as
   * the rowid.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `GearPart` (`rowid`,`setId`,`isChecked`) VALUES (?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: GearPart) {
    statement.bindLong(1, entity.rowId.toLong())
    statement.bindLong(2, entity.setId.toLong())
    // The flag is stored as 1 for checked and 0 for unchecked.
    statement.bindLong(3, if (entity.isChecked()) 1L else 0L)
  }
}
