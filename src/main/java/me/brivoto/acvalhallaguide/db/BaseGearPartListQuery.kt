/*
 * Runs the bound query and builds one BaseGearPart per row, reading columns by position.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import me.brivoto.acvalhallaguide.helpers.BaseGearPart

/**
 * Maps each row to BaseGearPart by column position (0 rowid, 1 setId, 2 isChecked).
 */
internal class BaseGearPartListQuery(val dao: ValhallaDao_Impl, val query: RoomSQLiteQuery) : Callable<List<BaseGearPart>> {
    override fun call(): List<BaseGearPart> {
        val _cursor = DBUtil.query(dao.db, query, false)
        try {
            val _result = ArrayList<BaseGearPart>(_cursor.count)
            while (_cursor.moveToNext()) {
                // An isChecked of 0 gives false and any other value gives true.
                _result.add(BaseGearPart(_cursor.getInt(0), _cursor.getInt(1), _cursor.getInt(2) != 0))
            }
            return _result
        } finally {
            _cursor.close()
            // Released even when mapping throws, so each instance serves one call.
            query.release()
        }
    }
}
