/*
 * Bundles a gear part with its display name and detail text.
 */
package me.brivoto.acvalhallaguide.helpers

data class GearPartWithDetails(
    var gearPart: BaseGearPart,
    var gearPartName: String,
    var gearPartDetails: String
)
