package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table name defaults to SkyeActivity; renaming the class renames the table and needs a migration.
 */
@Entity
data class SkyeActivity(
    @PrimaryKey(autoGenerate = true) var rowid: Int,
    var name: String,
    var type: Int,
    var subtype: String,
    val isChecked: Boolean
)
