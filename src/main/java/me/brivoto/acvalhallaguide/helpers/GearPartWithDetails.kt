package me.brivoto.acvalhallaguide.helpers

data class GearPartWithDetails(
    var gearPartList: BaseGearPart,
    var gearPartName: String,
    var gearPartDetails: String
)
