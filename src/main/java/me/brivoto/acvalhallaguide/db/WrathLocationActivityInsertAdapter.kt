/*
 * Maps a WrathLocationActivity onto a six-column INSERT OR IGNORE for Room; bind fills
 * placeholders 1 to 6 in the column order that createQuery lists.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class WrathLocationActivityInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<WrathLocationActivity>(database) {
  public override fun createQuery(): String {
    return "INSERT OR IGNORE INTO `WrathLocationActivity` (`rowid`,`name`,`location`,`type`,`subtype`,`isChecked`) VALUES (?,?,?,?,?,?)"
  }

  public override fun bind(statement: SupportSQLiteStatement, entity: WrathLocationActivity) {
    // Indices are 1-based and must match the column list, so reordering either side puts values
    // into the wrong columns.
    statement.bindLong(1, entity.rowid.toLong())
    val name = entity.name
    if (name == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, name)
    }
    statement.bindLong(3, entity.location.toLong())
    statement.bindLong(4, entity.type.toLong())
    // Like name, a null subtype is bound as SQL NULL.
    val subtype = entity.subtype
    if (subtype == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, subtype)
    }
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(6, _tmp.toLong())
  }
}
