package me.brivoto.acvalhallaguide.db

import androidx.room.Entity

/**
 * Room entity. itemOrder is a separate field from rowid.
 */
@Entity
data class MainQuest (
    var rowid: Int,
    var name: String,
    var type: Int,
    var itemOrder: Int,
    val isChecked: Boolean,
)
