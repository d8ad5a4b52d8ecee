/*
 * Holds a named entry's checked flag and whether it has a sublist.
 */
package me.brivoto.acvalhallaguide.helpers

data class CheckOffResetHelper @JvmOverloads constructor(
    val name: String,
    var isChecked: Boolean = false,
    val hasSubList: Boolean = false
)
