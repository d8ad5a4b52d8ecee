/*
 * Updates one main quest row through the DAO's shared update statement. It binds name, type,
 * itemOrder and rowid in placeholder order, runs the statement inside a transaction, and then
 * hands the statement back.
 */
package me.brivoto.acvalhallaguide.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class MainQuestUpdateCallable(
  private val dao: ValhallaDao_Impl,
  private val name: String?,
  private val type: Int,
  private val itemOrder: Int,
  private val rowid: Int
) : Callable<Unit> {
  override fun call() {
    val _stmt: SupportSQLiteStatement = dao.updateMainQuestStatement.acquire()
    // A null name is bound as SQL NULL instead of throwing.
    if (name == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, name)
    }
    _stmt.bindLong(2, type.toLong())
    _stmt.bindLong(3, itemOrder.toLong())
    _stmt.bindLong(4, rowid.toLong())
    try {
      dao.db.beginTransaction()
      try {
        // The returned count of changed rows is discarded, so a case where no row changed is not
        // reported.
        _stmt.executeUpdateDelete()
        dao.db.setTransactionSuccessful()
      } finally {
        dao.db.endTransaction()
      }
    } finally {
      // This release sits in the outer finally, so the next acquire can reuse the statement even
      // when the transaction throws.
      dao.updateMainQuestStatement.release(_stmt)
    }
  }
}
