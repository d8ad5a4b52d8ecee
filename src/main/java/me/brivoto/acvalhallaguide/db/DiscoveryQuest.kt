package me.brivoto.acvalhallaguide.db

import androidx.room.Entity

/**
 * Room entity. Only isChecked is read-only.
 */
@Entity
data class DiscoveryQuest (
    var rowid: Int,
    var name: String,
    val isChecked: Boolean,
)
