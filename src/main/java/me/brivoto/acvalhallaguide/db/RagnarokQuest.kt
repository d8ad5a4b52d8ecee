package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns rowid on insert when it is 0, since autoGenerate is set.
 */
@Entity
data class RagnarokQuest(
    @PrimaryKey(autoGenerate = true) var rowid: Int,
    var name: String,
    var type: Int,
    val isChecked: Boolean
)
