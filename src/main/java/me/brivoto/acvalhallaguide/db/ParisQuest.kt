package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table named after the class; rowid 0 lets Room assign an id on insert.
 */
@Entity
data class ParisQuest(
    @PrimaryKey(autoGenerate = true) var rowid: Int,
    var name: String,
    var type: Int,
    val isChecked: Boolean
)
