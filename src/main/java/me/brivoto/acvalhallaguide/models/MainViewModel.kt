/*
 * The view model holds the user's current list selection (category, checklistId, sublistPosition
 * and the list names) and the content toggles read from the default shared preferences, and turns
 * them into queries on MainRepo and its valhallaDao. Callers set the selection fields first, then
 * call the item, progress and percent methods, which read those fields at call time. Suspend
 * methods move repository work to Dispatchers.IO or Default and return the result. Update methods
 * launch into viewModelScope and return at once, and their effect reaches the screen through the
 * flows exposed as LiveData. Content toggles are kept as list codes, or 0 when off, so they can go
 * straight into the DAO's intArrayOf filters.
 */
package me.brivoto.acvalhallaguide.models

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.db.MainRepo
import me.brivoto.acvalhallaguide.helpers.BackupHelper
import me.brivoto.acvalhallaguide.helpers.CheckOffResetHelper
import me.brivoto.acvalhallaguide.helpers.DashboardHelper
import me.brivoto.acvalhallaguide.helpers.GearPartWithDetails
import me.brivoto.acvalhallaguide.helpers.ListItemPercentHelper
import me.brivoto.acvalhallaguide.helpers.MainQuestExtraDetailHelper
import me.brivoto.acvalhallaguide.helpers.MutablePair
import me.brivoto.acvalhallaguide.helpers.PercentHelper

/**
 * Extends AndroidViewModel so it can reach the application context for preferences and the
 * repository without holding an activity.
 */
class MainViewModel(app: Application) : AndroidViewModel(app) {
    // region Properties

    companion object {
        /**
         * Builds the name from today's date as a four-digit year, short month name and two-digit
         * day joined by underscores, with no extension. The month name follows the default locale,
         * so the same day can give different names on devices set to different languages.
         */
        suspend fun getBackupFileName(): String {
            return withContext(Dispatchers.IO) {
                val dateFormatter = SimpleDateFormat("yyyy_MMM_dd", Locale.getDefault())
                "acv_backup_" + dateFormatter.format(Date())
            }
        }
    }

    /**
     * Created once in init from the application; every query and update below goes through it or
     * its valhallaDao.
     */
    val repo: MainRepo
    val entryCount: MutableLiveData<Int>
    /**
     * Category, checklistId and sublistPosition are read each time a query, progress, percent or
     * update method runs, so they must be set before those calls; a category no branch matches
     * falls to each when's else branch.
     */
    var category: Int = 0
    var checklistId: Int = 0
    var sublistPosition: Int = 0
    var categoryName: String = ""
    /**
     * checklistName and sublistName are handed to the repository by getAllExtraDetails, and
     * checklistName also by getMainQuestsExtraDetails.
     */
    var checklistName: String = ""
    var sublistName: String = ""
    var adShown: Boolean = true
    // List code of each content set; 0 when that content is turned off in the settings
    var storeItems: Int = 1
    /**
     * Every filter array below starts with 0, so a set that is turned off only repeats that 0 and
     * its own code is no longer in the array.
     */
    var wotdDlc: Int = 2
    var sopDlc: Int = 3
    var twitchContent: Int = 4
    var discoveryDlc: Int = 7
    var ragnarokDlc: Int = 8
    /**
     * Unlike the coded sets these stay Booleans and are passed only to the dashboard query.
     */
    var beowulfDlc: Boolean = true
    var berserkerDlc: Boolean = true
    var orderEnabled: Boolean = false
    var danuEnabled: Boolean = false
    var secretAchievementsEnabled: Boolean = false
    var uplayChallengeEnabled: Boolean = true
    var sortChecked: Boolean = false
    val prefs: SharedPreferences

    // The blocking forms of backupData and restoreData that BackupRestoreFragment's stream helpers call.
    fun writeBackupData() = runBlocking { backupData(FirebaseCrashlytics.getInstance()).str }
    fun loadBackupData(jsonData: String) = runBlocking { restoreData(jsonData, FirebaseCrashlytics.getInstance()) }

    // endregion
    // region Initialization

    init {
        // prefs must be assigned before the reads below. Each coded toggle becomes its code when
        // the stored Boolean is true or missing, and 0 otherwise. For example, store_items saved
        // as false gives storeItems 0, while a fresh install keeps 1. Order, Danu, secret
        // achievements and sort default to off.
        val context: Context = app.applicationContext
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        repo = MainRepo(app)
        entryCount = MutableLiveData(0)
        adShown = prefs.getBoolean("acv_ad_shown", true)
        storeItems = if (prefs.getBoolean("store_items", true)) 1 else 0
        wotdDlc = if (prefs.getBoolean("wotd_dlc", true)) 2 else 0
        discoveryDlc = if (prefs.getBoolean("discovery_dlc", true)) 7 else 0
        sopDlc = if (prefs.getBoolean("sop_dlc", true)) 3 else 0
        twitchContent = if (prefs.getBoolean("twitch_content", true)) 4 else 0
        ragnarokDlc = if (prefs.getBoolean("ragnarok_dlc", true)) 8 else 0
        beowulfDlc = prefs.getBoolean("beowulf_dlc", true)
        berserkerDlc = prefs.getBoolean("berserker_dlc", true)
        orderEnabled = prefs.getBoolean("enable_order", false)
        danuEnabled = prefs.getBoolean("enable_danu", false)
        secretAchievementsEnabled = prefs.getBoolean("enable_secret_achievements", false)
        uplayChallengeEnabled = prefs.getBoolean("enable_uplay_challenge", true)
        sortChecked = prefs.getBoolean("sort_checked", false)
    }

    // endregion
    // region Public Functions

    suspend fun backupData(crashlytics: FirebaseCrashlytics): BackupHelper {
        // Runs on the IO dispatcher because the repository builds the whole backup in one call.
        return withContext(Dispatchers.IO) { repo.backupData(crashlytics) }
    }

    suspend fun getAllExtraDetails(rowId: Int, crashlytics: FirebaseCrashlytics): String {
        // Passes the current category, checklistName and sublistName along with the row, so these
        // must match the list the row came from.
        return withContext(Dispatchers.Default) { repo.getAllExtraDetails(category, rowId, checklistName, sublistName, crashlytics) }
    }

    /**
     * With checkOff true, the rows are the name array for listType, all unchecked, and a listType
     * without a branch falls back to list 0's names. With checkOff false, the rows are the reset
     * list names. Indices 5, 7, 8, 12, 15 and 16 start unchecked; these are the categories whose
     * item queries take no checklistId and that have no name array in the check-off branch.
     */
    suspend fun getCheckOffResetList(listType: Int, checkOff: Boolean): List<CheckOffResetHelper> {
        return withContext(Dispatchers.Default) {
            val checkOffResetHelpers = ArrayList<CheckOffResetHelper>()
            val resources = repo.resources
            if (checkOff) {
                val strings: Array<String> = when (listType) {
                    0 -> resources.getStringArray(R.array.list_0_names)
                    1 -> resources.getStringArray(R.array.list_1_names)
                    2 -> resources.getStringArray(R.array.list_2_names)
                    3 -> resources.getStringArray(R.array.list_3_names)
                    4 -> resources.getStringArray(R.array.list_4_names)
                    6 -> resources.getStringArray(R.array.list_6_names)
                    9 -> resources.getStringArray(R.array.list_9_names)
                    10 -> resources.getStringArray(R.array.list_10_names)
                    11 -> resources.getStringArray(R.array.list_11_names)
                    13 -> resources.getStringArray(R.array.list_13_names)
                    14 -> resources.getStringArray(R.array.list_14_names)
                    17 -> resources.getStringArray(R.array.list_17_names)
                    18 -> resources.getStringArray(R.array.list_18_names)
                    19 -> resources.getStringArray(R.array.list_19_names)
                    else -> resources.getStringArray(R.array.list_0_names)
                }
                for (i in strings.indices) {
                    checkOffResetHelpers.add(CheckOffResetHelper(strings[i], false))
                }
            } else {
                val strings: Array<String> = resources.getStringArray(R.array.reset_list_names)
                for (i in strings.indices) {
                    val checked: Boolean = i != 5 && i != 7 && i != 8 && i != 12 && i != 15 && i != 16
                    // The lists that start checked are those with items of their own, so only they
                    // open a sub-list.
                    checkOffResetHelpers.add(CheckOffResetHelper(strings[i], checked, checked))
                }
            }
            // The list is always new and has one entry per string in the chosen array.
            checkOffResetHelpers
        }
    }

    suspend fun getDashboardPercentHelperList(): DashboardHelper {
        // Passes every toggle, Booleans included, so the dashboard reflects the current
        // preferences at call time.
        return withContext(Dispatchers.Default) { repo.getDashboardPercentHelperList(storeItems, wotdDlc, sopDlc, twitchContent, discoveryDlc, ragnarokDlc, beowulfDlc, berserkerDlc, orderEnabled, danuEnabled, secretAchievementsEnabled, uplayChallengeEnabled) }
    }

    /**
     * The query is picked from category, checklistId and sublistPosition when this is called. Later
     * changes to those fields do not switch the returned LiveData, so call this again afterwards.
     */
    fun getItemsLiveData(): LiveData<*> {
        // In category 2 the filter holds all seven coded sets. Category 4 puts the Uplay challenge
        // code 4 in twitchContent's place, leaves out discoveryDlc, and adds the secret
        // achievements flag. For example, with WotD off, category 2's filter is 0, 1, 0, 3, 4, 7,
        // 8.
        val dao = repo.valhallaDao
        // Each category has its own query; categories 7, 8 and 16 share one query by type
        val flow: Flow<List<*>> = when (category) {
            0 -> dao.getCategoryZeroItems(checklistId)
            1 -> dao.getCategoryOneItems(checklistId, sublistPosition)
            2 -> dao.getCategoryTwoItems(intArrayOf(0, storeItems, wotdDlc, sopDlc, twitchContent, discoveryDlc, ragnarokDlc), checklistId)
            3 -> dao.getCategoryThreeItems(checklistId)
            4 -> dao.getCategoryFourItems(checklistId, intArrayOf(0, storeItems, wotdDlc, sopDlc, if (uplayChallengeEnabled) 4 else 0, ragnarokDlc),
                    booleanArrayOf(secretAchievementsEnabled, false))
            5 -> dao.getCategoryFiveItems()
            6 -> dao.getCategorySixItems(checklistId)
            7 -> dao.getCategoryItemsByType(0)
            8 -> dao.getCategoryItemsByType(1)
            9 -> dao.getCategoryNineItems(checklistId)
            10 -> dao.getCategoryTenItems(checklistId)
            11 -> dao.getCategoryElevenItems(checklistId, sublistPosition)
            12 -> dao.getCategoryTwelveItems()
            13 -> dao.getCategoryThirteenItems(checklistId)
            14 -> dao.getCategoryFourteenItems(checklistId, sublistPosition)
            15 -> dao.getCategoryFifteenItems()
            16 -> dao.getCategoryItemsByType(2)
            17 -> dao.getCategorySeventeenItems(checklistId)
            18 -> dao.getCategoryEighteenItems(checklistId)
            19 -> dao.getCategoryNineteenItems(checklistId, sublistPosition)
            else -> dao.getCategoryZeroItems(checklistId)
        }
        // distinctUntilChanged drops an emission equal to the previous list before it reaches
        // observers.
        return flow.distinctUntilChanged().asLiveData()
    }

    /**
     * The progress of the list that category, checklistId and sublistPosition pick, updated as its rows
     * change. Like getItemsLiveData, read it again after those fields change.
     */
    @get:JvmName("getItemsProgressLiveData")
    val itemsLiveData: LiveData<PercentHelper>
        get() {
            // The getter carries a JvmName because its default JVM name would clash with the
            // getItemsLiveData() function. Category 0 has no branch and falls to the main quest
            // progress in else, while categories 7, 8 and 16 share one query by type, as in the
            // item queries.
            val dao = repo.valhallaDao
            val flow = when (category) {
                1 -> dao.observeLocationActivityProgressByType(checklistId, sublistPosition)
                2 -> dao.observeGearProgressByType(intArrayOf(0, storeItems, wotdDlc, sopDlc, twitchContent, discoveryDlc, ragnarokDlc), checklistId)
                3 -> dao.observeTemplarProgressByType(checklistId)
                4 -> dao.observeAchievementProgressByType(checklistId, intArrayOf(0, storeItems, wotdDlc, sopDlc, if (uplayChallengeEnabled) 4 else 0, ragnarokDlc),
                        booleanArrayOf(secretAchievementsEnabled, false))
                5 -> dao.observeFishProgress()
                6 -> dao.observeHutItemProgressByType(checklistId)
                7 -> dao.observeDlcQuestProgressByType(0)
                8 -> dao.observeDlcQuestProgressByType(1)
                9 -> dao.observeWrathQuestProgressByType(checklistId)
                10 -> dao.observeWrathSideQuestProgressByType(checklistId)
                11 -> dao.observeWrathLocationActivityProgressByType(checklistId, sublistPosition)
                12 -> dao.observeDanuTemplarProgress()
                13 -> dao.observeParisQuestProgressByType(checklistId)
                14 -> dao.observeParisLocationActivityProgressByType(checklistId, sublistPosition)
                15 -> dao.observeDiscoveryQuestProgress()
                16 -> dao.observeDlcQuestProgressByType(2)
                17 -> dao.observeSkyeActivityProgressByType(checklistId)
                18 -> dao.observeRagnarokQuestProgressByType(checklistId)
                19 -> dao.observeRagnarokLocationActivityProgressByType(checklistId, sublistPosition)
                else -> dao.observeMainQuestProgressByType(checklistId)
            }
            // A null progress row becomes an empty PercentHelper, so observers always receive a
            // value. Unlike the item list, equal values are not filtered out.
            return flow.map { it ?: PercentHelper() }.asLiveData()
        }

    suspend fun getExtraDetailGearParts(oddityId: Int, crashlytics: FirebaseCrashlytics): MutableList<GearPartWithDetails>? {
        // Runs on the Default dispatcher, and the result may be null.
        return withContext(Dispatchers.Default) { repo.getExtraDetailGearParts(oddityId, crashlytics) }
    }

    suspend fun getListPercentHelperList(): ArrayList<ListItemPercentHelper>? {
        // Sends every coded toggle and the current category, so the repository can work out
        // per-list percentages for that category.
        return withContext(Dispatchers.Default) { repo.getListPercentHelperList(storeItems, wotdDlc, sopDlc, twitchContent, discoveryDlc, ragnarokDlc, orderEnabled, secretAchievementsEnabled, uplayChallengeEnabled, category) }
    }

    /**
     * Disabled content gives an empty PercentHelper instead of a query. For example, with wotdDlc
     * 0, categories 9, 10 and 11 return empty, and category 3 is empty unless orderEnabled.
     * Categories 5, 7, 8, 12, 15, 16 and any unknown value also return empty. The trailing elvis
     * turns a null DAO result into an empty one.
     */
    suspend fun getListPercentHelperTotal(): PercentHelper {
        return withContext(Dispatchers.Default) {
            val dao = repo.valhallaDao
            // Lists of disabled content count as empty
            when (category) {
                0 -> dao.getCategoryZeroPercent()
                1 -> dao.getCategoryOnePercent()
                2 -> dao.getCategoryTwoPercent(intArrayOf(0, storeItems, wotdDlc, sopDlc, twitchContent, discoveryDlc, ragnarokDlc))
                3 -> if (orderEnabled) dao.getCategoryThreePercent() else PercentHelper()
                // Category 4's first array is a fixed list of codes 0 to 9, with slot 5 set to 0
                // when the Uplay challenge is off; the DLC array carries only WotD, SoP and
                // Ragnarok.
                4 -> dao.getCategoryFourPercent(intArrayOf(0, 1, 2, 3, 4, if (uplayChallengeEnabled) 5 else 0, 6, 7, 8, 9),
                        intArrayOf(0, wotdDlc, sopDlc, ragnarokDlc), booleanArrayOf(secretAchievementsEnabled, false))
                6 -> dao.getCategorySixPercent()
                9 -> if (wotdDlc == 2) dao.getCategoryNinePercent() else PercentHelper()
                10 -> if (wotdDlc == 2) dao.getCategoryTenPercent() else PercentHelper()
                11 -> if (wotdDlc == 2) dao.getCategoryElevenPercent() else PercentHelper()
                13 -> if (sopDlc == 3) dao.getCategoryThirteenPercent() else PercentHelper()
                14 -> if (sopDlc == 3) dao.getCategoryFourteenPercent() else PercentHelper()
                17 -> dao.getCategorySeventeenPercent()
                18 -> if (ragnarokDlc == 8) dao.getCategoryEighteenPercent() else PercentHelper()
                19 -> if (ragnarokDlc == 8) dao.getCategoryNineteenPercent() else PercentHelper()
                else -> PercentHelper()
            } ?: PercentHelper()
        }
    }

    suspend fun getMainQuestsExtraDetails(questId: Int, crashlytics: FirebaseCrashlytics): MainQuestExtraDetailHelper {
        // Uses the current checklistName and category, so the selection must still describe the
        // quest's list.
        return withContext(Dispatchers.Default) { repo.getMainQuestsExtraDetails(questId, checklistName, category, crashlytics) }
    }

    suspend fun getSubListPercentHelperList(crashlytics: FirebaseCrashlytics): ArrayList<ListItemPercentHelper>? {
        // Only the WotD, SoP and Ragnarok codes go along, together with the current category and
        // checklistId.
        return withContext(Dispatchers.Default) { repo.getSubListPercentHelperList(wotdDlc, sopDlc, ragnarokDlc, category, checklistId, crashlytics) }
    }

    suspend fun getSubListPercentHelperTotal(): PercentHelper {
        return withContext(Dispatchers.Default) {
            val dao = repo.valhallaDao
            // Only categories 1, 11, 14 and 19 have sub-list totals. These are the same categories
            // whose item queries take sublistPosition.
            when (category) {
                // The DLC checks compare against the on codes 2, 3 and 8, so a disabled DLC gives
                // an empty total without touching the database.
                1 -> dao.getCategoryOneSubListPercent(checklistId)
                11 -> if (wotdDlc == 2) dao.getCategoryElevenSubListPercent(checklistId) else PercentHelper()
                14 -> if (sopDlc == 3) dao.getCategoryFourteenSubListPercent(checklistId) else PercentHelper()
                19 -> if (ragnarokDlc == 8) dao.getCategoryNineteenSubListPercent(checklistId) else PercentHelper()
                else -> PercentHelper()
            } ?: PercentHelper()
        }
    }

    suspend fun resetAll(crashlytics: FirebaseCrashlytics): Boolean {
        // Returns the repository's Boolean result unchanged.
        return withContext(Dispatchers.Default) { repo.resetAll(crashlytics) }
    }

    suspend fun resetOrCheckOffIndividualLists(actions: ArrayList<CheckOffResetHelper>, listType: Int, checkOff: Boolean, crashlytics: FirebaseCrashlytics): Boolean {
        return withContext(Dispatchers.Default) {
            // Hands over the caller's chosen rows together with the current toggles, so the
            // check-off or reset can skip disabled content the same way the queries do.
            repo.resetOrCheckOffIndividualLists(actions, storeItems, wotdDlc, sopDlc, twitchContent, discoveryDlc, ragnarokDlc,
                    uplayChallengeEnabled, secretAchievementsEnabled, listType, checkOff, crashlytics)
        }
    }

    suspend fun restoreData(jsonData: String, crashlytics: FirebaseCrashlytics): Boolean {
        // Runs on the IO dispatcher and returns the repository's Boolean result unchanged.
        return withContext(Dispatchers.IO) { repo.restoreData(jsonData, crashlytics) }
    }

    suspend fun sanitizeString(text: String): MutablePair {
        // Runs on the IO dispatcher and returns the repository's MutablePair unchanged.
        return withContext(Dispatchers.IO) { repo.sanitizeString(text) }
    }

    /**
     * Returns before the write happens. category is read inside the coroutine, so a change made
     * before it runs is the one used. The job ends if viewModelScope is cancelled.
     */
    fun updateBaseOne(rowId: Int, checked: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            repo.updateBaseOne(rowId, category, checked)
        }
    }

    /**
     * Like updateBaseOne, it returns at once and reads category when the coroutine runs.
     */
    fun updateBaseTwo(rowId: Int, checked: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            repo.updateBaseTwo(rowId, category, checked)
        }
    }

    /**
     * Categories 7, 8 and 16 share one update, matching their shared query by type. The when has
     * no else, so an unknown category writes nothing.
     */
    fun updateExtraDetails(rowId: Int, checked: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            val dao = repo.valhallaDao
            when (category) {
                0 -> dao.updateCategoryZeroItem(rowId, checked)
                1 -> dao.updateCategoryOneItem(rowId, checked)
                2 -> dao.updateCategoryTwoItem(rowId, checked)
                3 -> dao.updateCategoryThreeItem(rowId, checked)
                4 -> dao.updateCategoryFourItem(rowId, checked)
                5 -> dao.updateCategoryFiveItem(rowId, checked)
                6 -> dao.updateCategorySixItem(rowId, checked)
                7, 8, 16 -> dao.updateTypedCategoryItem(rowId, checked)
                9 -> dao.updateCategoryNineItem(rowId, checked)
                10 -> dao.updateCategoryTenItem(rowId, checked)
                11 -> dao.updateCategoryElevenItem(rowId, checked)
                12 -> dao.updateCategoryTwelveItem(rowId, checked)
                13 -> dao.updateCategoryThirteenItem(rowId, checked)
                14 -> dao.updateCategoryFourteenItem(rowId, checked)
                15 -> dao.updateCategoryFifteenItem(rowId, checked)
                17 -> dao.updateCategorySeventeenItem(rowId, checked)
                18 -> dao.updateCategoryEighteenItem(rowId, checked)
                19 -> dao.updateCategoryNineteenItem(rowId, checked)
            }
        }
    }

    /**
     * Fire and forget; it passes setId along with the row and does not depend on the current
     * category.
     */
    fun updateGearParts(rowId: Int, setId: Int, checked: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            repo.updateGearParts(rowId, setId, checked)
        }
    }

    /**
     * itemType comes from the caller, not from category, so search results from any list can be
     * updated.
     */
    fun updateSearchItem(rowId: Int, itemType: Int, checked: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            repo.updateSearchItem(rowId, itemType, checked)
        }
    }

    // endregion
}
