/*
 * Gives Gson the shape of a JSON document with nineteen category lists of
 * BackupRestoreUpdateHelper entries. Each list is stored under the short key in its SerializedName
 * annotation, for example achievements under "ac". A key absent from the JSON leaves its list
 * null, so code reading this object must handle null for each category.
 */
package me.brivoto.acvalhallaguide.helpers

import com.google.gson.annotations.SerializedName

/**
 * Kotlin property names can change freely; only the SerializedName keys must match the JSON, and
 * changing a key stops older documents from filling that list.
 */
class JsonHelper(
    @SerializedName("ac")
    val achievement: List<BackupRestoreUpdateHelper>?,
    @SerializedName("da")
    val danu: List<BackupRestoreUpdateHelper>?,
    @SerializedName("dis")
    val discoveryQuest: List<BackupRestoreUpdateHelper>?,
    @SerializedName("dlcq")
    val dlcQuest: List<BackupRestoreUpdateHelper>?,
    @SerializedName("fi")
    val fish: List<BackupRestoreUpdateHelper>?,
    @SerializedName("ge")
    val gear: List<BackupRestoreUpdateHelper>?,
    @SerializedName("gp")
    val gearPart: List<BackupRestoreUpdateHelper>?,
    @SerializedName("hi")
    val hutItem: List<BackupRestoreUpdateHelper>?,
    @SerializedName("la")
    val locationActivity: List<BackupRestoreUpdateHelper>?,
    @SerializedName("mq")
    val mainQuest: List<BackupRestoreUpdateHelper>?,
    @SerializedName("pla")
    val parisLocationActivity: List<BackupRestoreUpdateHelper>?,
    @SerializedName("pq")
    val parisQuest: List<BackupRestoreUpdateHelper>?,
    @SerializedName("te")
    val templar: List<BackupRestoreUpdateHelper>?,
    @SerializedName("wla")
    val wrathLocationActivity: List<BackupRestoreUpdateHelper>?,
    @SerializedName("wq")
    val wrathQuest: List<BackupRestoreUpdateHelper>?,
    @SerializedName("wsq")
    val wrathSideQuest: List<BackupRestoreUpdateHelper>?,
    @SerializedName("skye")
    val skyeActivity: List<BackupRestoreUpdateHelper>?,
    @SerializedName("dorq")
    val dawnQuest: List<BackupRestoreUpdateHelper>?,
    @SerializedName("dorla")
    val dawnLocationActivity: List<BackupRestoreUpdateHelper>?
)
