package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The name index must match index_WrathSideQuest_name, which the 3→4 migration creates.
 */
@Entity(indices = [Index(value = ["name"])])
data class WrathSideQuest(@PrimaryKey var rowid: Int, var name: String, var type: Int, val isChecked: Boolean) {
    // The readers pass the type before the name, which the column never leaves null
    constructor(rowid: Int, type: Int, name: String?, isChecked: Boolean) : this(rowid, name!!, type, isChecked)
}
