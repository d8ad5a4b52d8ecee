package me.brivoto.acvalhallaguide.db

import androidx.room.Entity

/**
 * Room entity with the same fields as LocationActivity.
 */
@Entity
data class ParisLocationActivity (
    var rowid: Int,
    var name: String,
    var location: Int,
    var type: Int,
    var subtype: String,
    val isChecked: Boolean,
)
