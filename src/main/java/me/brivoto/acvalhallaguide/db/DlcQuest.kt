package me.brivoto.acvalhallaguide.db

import androidx.room.Entity

/**
 * Room entity. Only isChecked is read-only.
 */
@Entity
data class DlcQuest (
    var rowid: Int,
    var name: String,
    var type: Int,
    val isChecked: Boolean,
)
