package me.brivoto.acvalhallaguide.db

import android.app.Application
import android.content.res.Resources
import androidx.work.impl.a_2
import kotlin.text.Regex
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.helpers.ListItemPercentHelper
import me.brivoto.acvalhallaguide.helpers.PercentHelper

class MainRepo(
    private val context: Application,
    private val valhallaDao: ValhallaDao
) {

    /**
     * Each string array read below supplies titles in order, and each title's position is the
     * index handed to the DAO, so reordering an array changes which record a title is paired with.
     */
    private val resources: Resources = context.resources
    /**
     * Both patterns are compiled once from string resources when the repository is built, so an
     * invalid pattern in either resource throws here rather than at use.
     */
    private val regex = Regex(context.getString(R.string.bracket_regex))
    private val regex2 = Regex(context.getString(R.string.number_regex))

    // Builds the list of percent helpers for the screen chosen by convertInt: reads the matching
    // string array and asks the DAO for the progress of each entry, or uses an empty helper
    // where the entry does not apply.
    suspend fun getListPercentHelperList(
        countSide: Int,
        countFull: Int,
        percentNumber: Int,
        wrathLocArrayNumber: Int,
        trueValueCount: Int,
        assassinCount: Int,
        isDannan: Boolean,
        isValhallaUnlocked: Boolean,
        isPresonas: Boolean,
        convertInt: Int
    ): ArrayList<ListItemPercentHelper> {
        val list = ArrayList<ListItemPercentHelper>()
        // Any convertInt without its own branch, such as 5, 7, 12 or a negative value, falls
        // through to the danuOld list.
        when (convertInt) {
            1 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.gearAcc)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t,
                        valhallaDao.deleteGearById(
                            i
                        )
                    )
                }
            }
            2 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.gear)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t,
                        valhallaDao.updateGearPartsByIds(
                            i, intArrayOf(
                                0,
                                countSide,
                                countFull,
                                percentNumber,
                                wrathLocArrayNumber,
                                trueValueCount,
                                assassinCount
                            )
                        )
                    )
                }
            }
            3 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.wrathLocations)
                // Without isDannan no DAO call is made and every wrath location gets an empty
                // PercentHelper, so the list keeps its full length either way.
                if (!isDannan) {
                    titleList.forEach {
                        list += ListItemPercentHelper(
                            it, PercentHelper()
                        )
                    }
                } else {
                    titleList.forEachIndexed { i, t ->
                        list += ListItemPercentHelper(
                            t,
                            valhallaDao.deleteWrathLocationActivityById(
                                i
                            )
                        )
                    }
                }
            }
            4 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.menhir)
                // Entries 0 to 4 are always queried, entries 5 to 8 only under their own
                // condition, and entry 9 always. The menhir array therefore needs at least ten
                // items, or titleList[9] throws ArrayIndexOutOfBoundsException; items past index 9
                // are never read.
                for (i in 0..4) {
                    list += ListItemPercentHelper(
                        titleList[i], valhallaDao.updateGearPartStatesByIds(
                            i, intArrayOf(
                                0,
                                countFull,
                                percentNumber,
                                assassinCount
                            ), booleanArrayOf(isValhallaUnlocked, false)
                        )
                    )
                }
                // Entry 5 is only queried when isPresonas is set; otherwise an empty PercentHelper
                // is passed with its title.
                a_2.n(titleList[5], if (isPresonas) valhallaDao.updateGearPartStatesByIds(
                    5, intArrayOf(
                        0,
                        countFull,
                        percentNumber,
                        assassinCount
                    ), booleanArrayOf(isValhallaUnlocked, false)
                ) else PercentHelper(), list)
                // Entry 6 depends on countFull being exactly 2; any other value, including 0,
                // gives an empty helper.
                a_2.n(titleList[6], if (countFull == 2) valhallaDao.updateGearPartStatesByIds(
                    6, intArrayOf(
                        0,
                        countFull,
                        percentNumber,
                        assassinCount
                    ), booleanArrayOf(isValhallaUnlocked, false)
                ) else PercentHelper(), list)
                // Entry 7 depends on percentNumber being exactly 3.
                a_2.n(titleList[7], if (percentNumber == 3) valhallaDao.updateGearPartStatesByIds(
                    7, intArrayOf(
                        0,
                        countFull,
                        percentNumber,
                        assassinCount
                    ), booleanArrayOf(isValhallaUnlocked, false)
                ) else PercentHelper(), list)
                // Entry 8 depends on assassinCount being exactly 8.
                a_2.n(titleList[8], if (assassinCount == 8) valhallaDao.updateGearPartStatesByIds(
                    8, intArrayOf(
                        0,
                        countFull,
                        percentNumber,
                        assassinCount
                    ), booleanArrayOf(isValhallaUnlocked, false)
                ) else PercentHelper(), list)
                // Entry 9 has no condition and is queried whenever this branch runs.
                a_2.n(
                    titleList[9],
                    valhallaDao.updateGearPartStatesByIds(
                        9, intArrayOf(
                            0,
                            countFull,
                            percentNumber,
                            assassinCount
                        ), booleanArrayOf(isValhallaUnlocked, false)
                    ), list
                )
            }
            6 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.fishes)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t,
                        valhallaDao.deleteFishByIdAgain(
                            i
                        )
                    )
                }
            }
            9 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.discoverable)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t,
                        if (countFull == 2) {
                            valhallaDao.deleteDiscoveryQuestById(
                                i
                            )
                        } else PercentHelper()
                    )
                }
            }
            10 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.skyeQuest)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t, if (countFull == 2) {
                            valhallaDao.deleteSkyeActivityByIdOld(
                                i
                            )
                        } else PercentHelper()
                    )
                }
            }
            11 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.ragnarokLoc)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t, if (countFull == 2) {
                            valhallaDao.deleteRagnarokLocationById(
                                i
                            )
                        } else PercentHelper()
                    )
                }
            }
            13 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.parisQuest)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t, if (percentNumber == 3) {
                            valhallaDao.deleteParisLocationById(
                                i
                            )
                        } else PercentHelper()
                    )
                }
            }
            14 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.skyeDwr)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t, if (percentNumber == 3) {
                            valhallaDao.deleteSkyeActivityById(
                                i
                            )
                        } else PercentHelper()
                    )
                }
            }
            17 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.wrathLocationsLinks)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t, valhallaDao.deleteWrathLocationByIdOld(
                            i
                        )
                    )
                }
            }
            18 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.parisDwrOld)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t, if (assassinCount == 8) {
                            valhallaDao.deleteParisLocationByIdOld(
                                i
                            )
                        } else PercentHelper()
                    )
                }
            }
            19 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.danu)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t, if (assassinCount == 8) {
                            valhallaDao.deleteDanuTemplarByIdOld(
                                i
                            )
                        } else PercentHelper()
                    )
                }
            }
            else -> {
                val titleList: Array<String> = resources.getStringArray(R.array.danuOld)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t, valhallaDao.deleteDanuTemplarByIdAgain(
                            i
                        )
                    )
                }
            }
        }
        // The list is newly built on every call; an empty string array yields an empty list rather
        // than an error.
        return list
    }
}
