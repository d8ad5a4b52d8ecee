/*
 * Room entity keyed by rowid holding a name, type, DLC number and checked flag.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Gear(
    @PrimaryKey
    var rowid: Int,
    var name: String,
    var type: Int,
    var dlc: Int,
    val isChecked: Boolean,
) {
}
