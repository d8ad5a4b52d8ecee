package me.brivoto.acvalhallaguide.helpers

data class ListItemPercentHelper(val itemName: String, private val progress: PercentHelper?) {
    // A row whose progress no query gave counts as an empty list.
    val percentNumber get() = progress ?: PercentHelper()
}
