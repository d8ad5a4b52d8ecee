package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room's name index is index_WrathLocationActivity_name; the columns must match the 1→2 table
 * definition.
 */
@Entity(indices = [Index(value = ["name"])])
data class WrathLocationActivity(
    @PrimaryKey var rowid: Int,
    var name: String,
    var location: Int,
    var type: Int,
    var subtype: String,
    val isChecked: Boolean
)
