package me.brivoto.acvalhallaguide.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The name index must match index_WrathSideQuest_name, which the 3→4 migration creates.
 */
@Entity(indices = [Index(value = ["name"])])
data class WrathSideQuest(@PrimaryKey var rowid: Int, var name: String, var type: Int, val isChecked: Boolean)
