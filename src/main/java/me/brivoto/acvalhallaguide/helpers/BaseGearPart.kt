/*
 * Links a row id to a set id, with a checked flag that can change.
 */
package me.brivoto.acvalhallaguide.helpers

data class BaseGearPart(
    val rowid: Int,
    val setId: Int,
    var isChecked: Boolean)
