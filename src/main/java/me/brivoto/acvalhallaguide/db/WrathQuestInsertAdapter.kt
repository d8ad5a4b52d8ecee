/*
 * Binds a WrathQuest to a four-column INSERT OR IGNORE for Room, filling placeholders in the order
 * rowid, name, type, isChecked.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class WrathQuestInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<WrathQuest>(database) {
  public override fun createQuery(): String {
    // A conflicting rowid or unique key makes SQLite skip the row silently.
    return "INSERT OR IGNORE INTO `WrathQuest` (`rowid`,`name`,`type`,`isChecked`) VALUES (?,?,?,?)"
  }

  public override fun bind(statement: SupportSQLiteStatement, entity: WrathQuest) {
    statement.bindLong(1, entity.rowid.toLong())
    val name = entity.name
    if (name == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, name)
    }
    statement.bindLong(3, entity.type.toLong())
    // A true isChecked binds 1 and a false one binds 0.
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(4, _tmp.toLong())
  }
}
