package me.brivoto.acvalhallaguide.db

import androidx.room.Entity

/**
 * Room entity. Only isChecked is read-only.
 */
@Entity
data class Fish (
    var rowid: Int,
    var name: String,
    val isChecked: Boolean,
)
