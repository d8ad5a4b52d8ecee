/*
 * Gson keys rowid as a, and the constructor defaults rowid to 0.
 */
package me.brivoto.acvalhallaguide.helpers

import com.google.gson.annotations.SerializedName

data class BackupRestoreUpdateHelperAlt(@SerializedName("a") val rowid: Int = 0)
