/*
 * Turns a Fish into the arguments of an insert into the Fish table. rowid, name and the checked
 * flag are bound in the placeholder order of the SQL in createQuery.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class FishInsertAdapter(
  __db: RoomDatabase,
) : EntityInsertionAdapter<Fish>(__db) {
  /**
   * OR IGNORE skips any row whose insert would break a constraint, such as a rowid that already
   * exists, instead of replacing it or throwing.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `Fish` (`rowid`,`name`,`isChecked`) VALUES (?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Fish) {
    statement.bindLong(1, entity.rowid.toLong())
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpName)
    }
    // The flag is stored as an integer, so true binds 1 and false binds 0.
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(3, _tmp.toLong())
  }
}
