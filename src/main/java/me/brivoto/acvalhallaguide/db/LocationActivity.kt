package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity. subtype is free text, and only isChecked is read-only.
 */
@Entity
data class LocationActivity (
    @PrimaryKey
    var rowid: Int,
    var name: String,
    var location: Int,
    var type: Int,
    var subtype: String,
    val isChecked: Boolean,
) {
    // The readers pass the ints first, then the texts, which the columns never leave null
    constructor(rowid: Int, location: Int, type: Int, name: String?, subtype: String?, isChecked: Boolean) :
            this(rowid, name!!, location, type, subtype!!, isChecked)
}
