/*
 * Holds a quest's HTML with and without spoilers, and whether spoilers exist.
 */
package me.brivoto.acvalhallaguide.helpers

data class MainQuestExtraDetailHelper(
        val htmlStringWithoutSpoiler: String,
        val htmlStringWithSpoiler: String,
        val isSpoilerAvailable: Boolean)
