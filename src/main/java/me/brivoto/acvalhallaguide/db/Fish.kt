/*
 * Room entity keyed by rowid holding a name and a checked flag.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Fish (
    @PrimaryKey
    var rowid: Int,
    var name: String,
    val isChecked: Boolean,
)
