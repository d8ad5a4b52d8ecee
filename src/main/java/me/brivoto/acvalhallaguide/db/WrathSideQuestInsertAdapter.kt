/*
 * Gives Room the INSERT OR IGNORE statement and bindings for WrathSideQuest, using the same
 * four-column layout as WrathQuest but its own table.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class WrathSideQuestInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<WrathSideQuest>(database) {
  public override fun createQuery(): String {
    return "INSERT OR IGNORE INTO `WrathSideQuest` (`rowid`,`name`,`type`,`isChecked`) VALUES (?,?,?,?)"
  }

  public override fun bind(statement: SupportSQLiteStatement, entity: WrathSideQuest) {
    // The rowid is bound explicitly, so a value already in the table makes OR IGNORE drop the row.
    statement.bindLong(1, entity.rowid.toLong())
    val name = entity.name
    if (name == null) {
      // A null name binds SQL NULL at position 2.
      statement.bindNull(2)
    } else {
      statement.bindString(2, name)
    }
    statement.bindLong(3, entity.type.toLong())
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(4, _tmp.toLong())
  }
}
