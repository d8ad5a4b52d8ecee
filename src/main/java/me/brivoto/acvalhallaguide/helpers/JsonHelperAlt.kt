/*
 * Maps one JSON object, whose keys are the single letters "a" to "p", onto sixteen lists of
 * BackupRestoreUpdateHelperAlt, one per property. The setters are private, so the values come from
 * Gson, which writes fields by reflection. Any key missing from the JSON leaves its list null, so
 * readers must check each list for null before use.
 */
package me.brivoto.acvalhallaguide.helpers

import com.google.gson.annotations.SerializedName

class JsonHelperAlt {
    /**
     * Gson matches this letter, not the property name, against the JSON key. Changing a letter
     * stops existing JSON from filling that list.
     */
    @SerializedName("a")
    var achievement: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("b")
    var danu: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("c")
    var discoveryQuest: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("d")
    var dlcQuest: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("e")
    var fish: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("f")
    var gear: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("g")
    var gearPart: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("h")
    var hutItem: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("i")
    var locationActivity: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("j")
    var mainQuest: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("k")
    var parisLocationActivity: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("l")
    var parisQuest: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("m")
    var templar: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("n")
    var wrathLocationActivity: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("o")
    var wrathQuest: List<BackupRestoreUpdateHelperAlt>? = null
        private set

    @SerializedName("p")
    var wrathSideQuest: List<BackupRestoreUpdateHelperAlt>? = null
        private set

}
