package me.brivoto.acvalhallaguide.db

import androidx.room.Entity

/**
 * Room entity. subtype is free text, and only isChecked is read-only.
 */
@Entity
data class LocationActivity (
    var rowid: Int,
    var name: String,
    var location: Int,
    var type: Int,
    var subtype: String,
    val isChecked: Boolean,
)
