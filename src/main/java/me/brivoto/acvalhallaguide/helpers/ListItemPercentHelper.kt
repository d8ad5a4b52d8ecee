package me.brivoto.acvalhallaguide.helpers

data class ListItemPercentHelper(val itemName: String, val percent: PercentHelper)
