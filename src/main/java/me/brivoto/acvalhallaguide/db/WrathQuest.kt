/*
 * Room entity for WrathQuest rows, keyed by rowid, with an index on name matching
 * index_WrathQuest_name.
 */
package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index(value = ["name"])])
data class WrathQuest(@PrimaryKey var rowid: Int, var name: String, var type: Int, val isChecked: Boolean)
