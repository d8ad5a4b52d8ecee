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
)
