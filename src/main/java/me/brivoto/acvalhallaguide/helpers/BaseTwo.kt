package me.brivoto.acvalhallaguide.helpers

/**
 * isChecked is val, so changing the checked state needs copy().
 */
data class BaseTwo(
    val rowid: Int,
    val name: String?,
    val secondString: String?,
    val isChecked: Boolean) {

    // Callers pass the name before the row id
    constructor(name: String?, rowid: Int, secondString: String?, isChecked: Boolean) :
            this(rowid, name, secondString, isChecked)
}
