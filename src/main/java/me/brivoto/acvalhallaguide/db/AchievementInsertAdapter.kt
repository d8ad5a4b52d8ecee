/*
 * Writes Achievement entities into the Achievement table: createQuery supplies the insert SQL and
 * bind fills its seven placeholders from one entity for each row written.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class AchievementInsertAdapter(
  __db: RoomDatabase,
) : EntityInsertionAdapter<Achievement>(__db) {
  /**
   * OR IGNORE skips a row that breaks a uniqueness rule, such as an existing rowid, instead of
   * failing.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `Achievement` (`rowid`,`name`,`description`,`type`,`dlc`,`isSecret`,`isChecked`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Achievement) {
    statement.bindLong(1, entity.rowid.toLong())
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpName)
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpDescription)
    }
    statement.bindLong(4, entity.type.toLong())
    statement.bindLong(5, entity.dlc.toLong())
    // Flags are stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.isSecret) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    val _tmp_1: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(7, _tmp_1.toLong())
  }
}
