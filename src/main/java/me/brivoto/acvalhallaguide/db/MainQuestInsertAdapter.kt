/*
 * Gives Room the SQL and parameter binding for each MainQuest insert; bind fills createQuery's
 * five placeholders in the listed column order.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class MainQuestInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MainQuest>(database) {
  public override fun createQuery(): String {
    // OR IGNORE makes SQLite skip a row that breaks a key or unique constraint instead of
    // throwing.
    return "INSERT OR IGNORE INTO `MainQuest` (`rowid`,`name`,`type`,`itemOrder`,`isChecked`) VALUES (?,?,?,?,?)"
  }

  public override fun bind(statement: SupportSQLiteStatement, entity: MainQuest) {
    statement.bindLong(1, entity.rowid.toLong())
    val name = entity.name
    if (name == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, name)
    }
    statement.bindLong(3, entity.type.toLong())
    statement.bindLong(4, entity.itemOrder.toLong())
    // SQLite has no boolean type, so the flag is stored as 1 or 0.
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(5, _tmp.toLong())
  }
}
