/*
 * Room entity for one achievement, keyed by rowid, with type, DLC, secret and checked fields.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Achievement (
    @PrimaryKey
    var rowid: Int,
    var name: String,
    var description: String,
    var type: Int,
    var dlc: Int,
    var isSecret: Boolean,
    val isChecked: Boolean,
)
