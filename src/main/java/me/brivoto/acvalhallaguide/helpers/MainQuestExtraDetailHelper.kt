package me.brivoto.acvalhallaguide.helpers

data class MainQuestExtraDetailHelper(
        val htmlStringWithoutSpoiler: String,
        val isSpoilerAvailable: Boolean,
        val htmlStringWithSpoiler: String)
