package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table named after the class; rowid 0 lets Room assign an id on insert.
 */
@Entity
data class ParisQuest(
    @PrimaryKey(autoGenerate = true) var rowid: Int,
    var name: String,
    var type: Int,
    val isChecked: Boolean
) {
    // The readers pass the type before the name, which the column never leaves null
    constructor(rowid: Int, type: Int, name: String?, isChecked: Boolean) : this(rowid, name!!, type, isChecked)
}
