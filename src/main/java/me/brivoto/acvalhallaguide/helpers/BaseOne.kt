/*
 * Immutable row holding an id, a nullable name and a checked state.
 */
package me.brivoto.acvalhallaguide.helpers

data class BaseOne(
    val rowid: Int,
    val name: String?,
    val isChecked: Boolean)
