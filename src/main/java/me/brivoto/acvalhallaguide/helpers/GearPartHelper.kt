/*
 * Pairs a set id with a mutable checked flag.
 */
package me.brivoto.acvalhallaguide.helpers

data class GearPartHelper(var setId: Int, var isChecked: Boolean)
