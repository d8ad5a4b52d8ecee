package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isChecked cannot be reassigned; toggle it with copy(isChecked = ...) before updating the row.
 */
@Entity
data class Templar(
    @PrimaryKey(autoGenerate = true) var rowid: Int,
    var name: String,
    var type: Int,
    val isChecked: Boolean
) {
    // The readers pass the type before the name, which the column never leaves null
    constructor(rowid: Int, type: Int, name: String?, isChecked: Boolean) : this(rowid, name!!, type, isChecked)
}
