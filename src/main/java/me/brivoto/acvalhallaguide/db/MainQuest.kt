/*
 * Room entity keyed by rowid holding a name, a type, an itemOrder position and a checked flag.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MainQuest (
    @PrimaryKey
    var rowid: Int,
    var name: String,
    var type: Int,
    var itemOrder: Int,
    val isChecked: Boolean,
)
