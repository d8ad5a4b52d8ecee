/*
 * Mutable pair of a result string and a success flag, both with defaults.
 */
package me.brivoto.acvalhallaguide.helpers

data class BackupHelper(
    var str: String = "",
    var isSuccessful: Boolean = false
)
