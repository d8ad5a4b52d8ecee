package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isChecked is val, so marking an item done needs copy() then update.
 */
@Entity
data class RagnarokLocationActivity(
    @PrimaryKey(autoGenerate = true) var rowid: Int,
    var name: String,
    var location: Int,
    var type: Int,
    var subtype: String,
    val isChecked: Boolean
)
