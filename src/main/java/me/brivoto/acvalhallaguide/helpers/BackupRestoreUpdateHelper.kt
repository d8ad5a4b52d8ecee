/*
 * Gson serializes and reads rowid under the JSON key r; there is no default.
 */
package me.brivoto.acvalhallaguide.helpers

import com.google.gson.annotations.SerializedName

data class BackupRestoreUpdateHelper(@SerializedName("r") val rowid: Int)
