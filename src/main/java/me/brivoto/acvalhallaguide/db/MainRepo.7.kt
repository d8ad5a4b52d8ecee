package me.brivoto.acvalhallaguide.db

import android.content.res.Resources
import kotlin.text.Regex
import me.brivoto.acvalhallaguide.helpers.BaseSearch
import me.brivoto.acvalhallaguide.helpers.NativeHelper

/**
 * Builds search results across the guide's categories from DAO queries and string-array resources.
 */
class MainRepo(
    val nativeHelper: NativeHelper,
    val valhallaDao: ValhallaDao,
    val resources: Resources,
    val regex: Regex,
    val regex2: Regex
) {

    // Runs the query against every category and collects all matches as search results.
    suspend fun getSearchResults(query: String, forDLC: Boolean): MutableList<BaseSearch> {
        // Results are appended category by category in the order queried below, so the list is
        // grouped by ascending category index 0 through 19. If nothing matches anywhere, the list
        // is returned empty.
        val results = mutableListOf<BaseSearch>()
        // Category labels are read by fixed position 0 to 19, so this array must hold at least 20
        // entries in the same order as the queries below, or indexing throws.
        val categories = resources.getStringArray(2130903043)
        // Shared type labels, indexed by it.type only in categories 1, 11, 14 and 19, whose rows
        // also carry a location.
        val typeNames = resources.getStringArray(2130903041)
        // Names for the per-category index, replaced before each category query
        var groupNames = resources.getStringArray(2130903068)
        // it.type must be a valid index into the current groupNames. An out-of-range value throws
        // and aborts the whole search, not just this category.
        valhallaDao.deleteHutItemByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowId, it.name, it.isChecked, 0, categories[0], it.type, groupNames[it.type],
                            0, ""
                        )
                    )
                }
            }
        }
        groupNames = resources.getStringArray(2130903048)
        // Here the location picks the group label and the type picks a label from typeNames, so
        // all nine fields are filled.
        valhallaDao.deleteSkyeActivityByKey(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowId, it.name, it.isChecked, 1, categories[1],
                            it.location, groupNames[it.location], it.type, typeNames[it.type]
                        )
                    )
                }
            }
        }
        groupNames = resources.getStringArray(2130903045)
        valhallaDao.deleteWrathQuestByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowId, it.name, it.isChecked, 2, categories[2], it.type, groupNames[it.type]
                        )
                    )
                }
            }
        }
        groupNames = resources.getStringArray(2130903049)
        valhallaDao.deleteAchievementByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 3, categories[3], it.type, groupNames[it.type]
                        )
                    )
                }
            }
        }
        groupNames = resources.getStringArray(2130903040)
        // forDLC reaches only this category query. The first flag is always false here.
        valhallaDao.updateGearByNameAndStates(
            query, booleanArrayOf(false, forDLC)
        ).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowId, it.name, it.isChecked, 4, categories[4], it.type, groupNames[it.type]
                        )
                    )
                }
            }
        }
        // Categories queried without a group array pass 0 and an empty label as the group.
        // groupNames still holds the previous category's array here but is not read.
        valhallaDao.deleteGearByName(query).apply {
            if (size != 0) {
                forEach { results.add(BaseSearch(it.rowId, it.name, it.isChecked, 5, categories[5], 0, "")) }
            }
        }
        groupNames = resources.getStringArray(2130903047)
        valhallaDao.deleteFishByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowId, it.name, it.isChecked, 6, categories[6], it.type, groupNames[it.type]
                        )
                    )
                }
            }
        }
        // The same DAO call serves categories 7, 8 and 16. Only the first argument (0, 1 or 2)
        // differs between them.
        valhallaDao.updateWrathQuest(0, query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowId, it.name, it.isChecked, 7, categories[7], 0, ""))
                }
            }
        }
        valhallaDao.updateWrathQuest(1, query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowId, it.name, it.isChecked, 8, categories[8], 0, ""))
                }
            }
        }
        groupNames = resources.getStringArray(2130903070)
        valhallaDao.deleteSkyeActivityByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 9, categories[9], it.type, groupNames[it.type]
                        )
                    )
                }
            }
        }
        groupNames = resources.getStringArray(2130903071)
        valhallaDao.deleteDanuTemplarByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 10, categories[10], it.type, groupNames[it.type]
                        )
                    )
                }
            }
        }
        groupNames = resources.getStringArray(2130903069)
        valhallaDao.deleteFishByKey(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 11, categories[11],
                            it.location, groupNames[it.location], it.type, typeNames[it.type]
                        )
                    )
                }
            }
        }
        valhallaDao.deleteRagnarokQuestByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowId, it.name, it.isChecked, 12, categories[12], 0, ""))
                }
            }
        }
        groupNames = resources.getStringArray(2130903054)
        valhallaDao.deleteTemplarByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 13, categories[13], it.type, groupNames[it.type]
                        )
                    )
                }
            }
        }
        groupNames = resources.getStringArray(2130903052)
        valhallaDao.deleteGearPartByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 14, categories[14],
                            it.location, groupNames[it.location], it.type, typeNames[it.type]
                        )
                    )
                }
            }
        }
        valhallaDao.deleteWrathLocationByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowId, it.name, it.isChecked, 15, categories[15], 0, ""))
                }
            }
        }
        valhallaDao.updateWrathQuest(2, query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowId, it.name, it.isChecked, 16, categories[16], 0, ""))
                }
            }
        }
        valhallaDao.deleteParisQuestByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowid, it.name, it.isChecked, 17, categories[17], 0, ""))
                }
            }
        }
        groupNames = resources.getStringArray(2130903044)
        valhallaDao.deleteDlcQuestByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 18, categories[18], it.type, groupNames[it.type]
                        )
                    )
                }
            }
        }
        groupNames = resources.getStringArray(2130903077)
        valhallaDao.getGearByName(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 19, categories[19], it.location,
                            groupNames[it.location], it.type, typeNames[it.type]
                        )
                    )
                }
            }
        }

        return results
    }
}
