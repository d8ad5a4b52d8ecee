package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns rowid on insert when it is 0, since autoGenerate is set.
 */
@Entity
data class RagnarokQuest(
    @PrimaryKey(autoGenerate = true) var rowid: Int,
    var name: String,
    var type: Int,
    val isChecked: Boolean
) {
    // The readers pass the type before the name, which the column never leaves null
    constructor(rowid: Int, type: Int, name: String?, isChecked: Boolean) : this(rowid, name!!, type, isChecked)
}
