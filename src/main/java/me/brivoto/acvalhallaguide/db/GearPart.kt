/*
 * Room entity linking a rowId key to a setId; isChecked is private and exposed only through
 * isChecked(), and equality is written by hand.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class GearPart {
    @PrimaryKey
    var rowId = 0
    var setId = 0

    private val isChecked = false

    fun isChecked() = isChecked

    /**
     * Two parts are equal when rowId and setId match; isChecked is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GearPart) return false

        if (rowId != other.rowId) return false
        if (setId != other.setId) return false

        return true
    }

    /**
     * This folds rowId, setId and isChecked with the usual 31 multiplier; for rowId 2, setId 3 and
     * false it gives 31*(31*2+3)+1237 = 3252.
     */
    override fun hashCode(): Int {
        var result = rowId
        result = 31 * result + setId
        result = 31 * result + isChecked().hashCode()
        return result
    }

    override fun toString(): String {
        return "GearPart(rowid=$rowId, setId=$setId, isChecked=$isChecked)"
    }

}
