/*
 * Inserts DlcQuest entities: createQuery gives the SQL and bind copies rowid, name, type and the
 * checked flag into its four placeholders.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class DlcQuestInsertAdapter(
  __db: RoomDatabase,
) : EntityInsertionAdapter<DlcQuest>(__db) {
  /**
   * OR IGNORE skips a row that would clash with an existing key instead of failing the insert.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DlcQuest` (`rowid`,`name`,`type`,`isChecked`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: DlcQuest) {
    statement.bindLong(1, entity.rowid.toLong())
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpName)
    }
    statement.bindLong(3, entity.type.toLong())
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(4, _tmp.toLong())
  }
}
