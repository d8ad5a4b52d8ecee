/*
 * Serves as the data layer between the screens and two sources: the Room tables reached through
 * ValhallaDao, which hold each checklist row and its checked flag, and raw resources that
 * NativeHelper decrypts into JSON arrays of extra text. Progress screens get ListItemPercentHelper
 * rows whose titles come from string arrays in order, with a DAO percent query for rows that apply
 * and a default PercentHelper for rows the caller's flags gate off. Detail methods pair a DAO row
 * with the JSON object at index rowid - 1 and feed both into a format string. Check-state changes
 * are routed by integer category numbers 0 to 19 in updateItem, searchItems and the reset methods.
 * Backup serializes the checked ids with Gson and encrypts them, and restoreData reverses that
 * after its Base64 pattern check.
 */
package me.brivoto.acvalhallaguide.db

import android.app.Application
import android.content.res.Resources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.InputStream
import java.security.GeneralSecurityException
import kotlin.text.Regex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.helpers.BackupHelper
import me.brivoto.acvalhallaguide.helpers.BaseGearPart
import me.brivoto.acvalhallaguide.helpers.BaseSearch
import me.brivoto.acvalhallaguide.helpers.CheckOffResetHelper
import me.brivoto.acvalhallaguide.helpers.DashboardHelper
import me.brivoto.acvalhallaguide.helpers.GearPartWithDetails
import me.brivoto.acvalhallaguide.helpers.JsonHelper
import me.brivoto.acvalhallaguide.helpers.ListItemPercentHelper
import me.brivoto.acvalhallaguide.helpers.MainQuestExtraDetailHelper
import me.brivoto.acvalhallaguide.helpers.NativeHelper
import me.brivoto.acvalhallaguide.helpers.PercentHelper
import org.json.JSONArray
import org.json.JSONException
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import me.brivoto.acvalhallaguide.helpers.JsonHelperAlt
import me.brivoto.acvalhallaguide.helpers.MutablePair

/**
 * Holds one DAO, one Resources object, a NativeHelper and two compiled patterns for its whole
 * lifetime; none of its fields change between calls, so every method reads the tables and
 * resources again when it runs.
 */
class MainRepo(app: Application) {
    /**
     * Fetched through getInstance with the application context, so the repository keeps no
     * reference to an Activity and uses whatever database instance ValhallaRoomDb hands out.
     */
    val valhallaDao: ValhallaDao =
        ValhallaRoomDb.getInstance(app.applicationContext).getValhallaDao()
    /**
     * Only used as the receiver of the two private extensions at the bottom, which forward to
     * NativeHelper's companion; restoreData calls that companion directly instead.
     */
    val nativeHelper = NativeHelper()
    val resources: Resources = app.resources
    /**
     * Matches any single character outside the allowed set: ASCII letters, the Latin-1 letter
     * ranges À–Ö, Ø–ö and ø–ÿ (which leave out × and ÷), the apostrophe and the space.
     * sanitizeString treats one match anywhere as invalid, so "Odin's Eye" passes while "Odin 2"
     * or "Eivor-x" fail on the digit or the hyphen.
     */
    val regex = Regex("[^A-Za-zÀ-ÖØ-öø-ÿ' ]")
    /**
     * Accepts standard Base64 text with no line breaks: zero or more 4-character groups,
     * optionally closed by a 3-character group with one = or a 2-character group with ==. "QUJD"
     * and "QUI=" match, while "QUJ" (length 3) or text holding a newline or '-' does not, which
     * lines up with the NO_WRAP decoding in restoreData.
     */
    val backupPattern = Regex("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?\$")

    /**
     * Builds the backup: the checked rows of every table, encrypted. On a failure the returned
     * helper keeps its defaults, an empty str and isSuccessful false.
     */
    suspend fun backupData(crashlytics: FirebaseCrashlytics): BackupHelper {
        val backupHelper = BackupHelper()
        backupHelper.str = ""
        backupHelper.isSuccessful = false
        // Reading the tables and encrypting them are blocking calls, so they run on the IO
        // dispatcher, not on the caller's thread.
        withContext(Dispatchers.IO) {
            // The overload fills backupHelper in place rather than returning a value, so the
            // helper returned on the next line carries whatever that overload set before
            // withContext resumed.
            backupData(backupHelper, crashlytics)
        }
        return backupHelper
    }

    /**
     * Builds the extra-detail text for one row: categoryExtra picks both the encrypted raw JSON
     * array and the DAO getter, id picks the DAO row and, shifted by one, the JSON object, and the
     * values fill a category-specific format string. location and faction2 come from the caller
     * and appear only in the formats that take them. An unknown categoryExtra returns the
     * break_line string without opening any resource; index, JSON and decryption failures are
     * recorded in Crashlytics and return loading_error.
     */
    suspend fun getAllExtraDetails(
        categoryExtra: Int,
        id: Int,
        location: String,
        faction2: String,
        firebaseCrashlytics: FirebaseCrashlytics
    ): String {
        try {
            when (categoryExtra) {
                1 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.val_quests_extra)
                    // Each branch decrypts the whole resource into one JSON string and parses it
                    // again on every call; nothing is cached between calls.
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    // Rows are numbered from 1 while the array is indexed from 0, so id 1 reads
                    // the first object and id 12 reads index 11; id 0 or an id past the array's
                    // end fails inside getJSONObject and is caught below as loading_error.
                    val item = jsonArray.getJSONObject(id - 1)
                    // The !! turns a missing row into a NullPointerException; that type is not
                    // among the catches below, so it reaches the caller instead of producing
                    // loading_error.
                    val configData = valhallaDao.getLocationActivity(id)!!
                    // Arguments are positional and must follow the placeholder order of
                    // quest_extra_detail5: row name, faction2, row type, location, then the "i"
                    // text. Branches 11, 14 and 19 reuse this format with the same order, so a
                    // change to the resource affects all four.
                    return resources.getString(
                        R.string.quest_extra_detail5,
                        configData.name,
                        faction2,
                        configData.type,
                        location,
                        item.getString("i")
                    )
                }
                2 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.val_gear_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getGear(id)!!
                    // Gear and hut items (branch 6) share quest_extra_detail6 with name, location
                    // and the "i" text, in that order.
                    return resources.getString(R.string.quest_extra_detail6, configData.name, location, item.getString("i"))
                }
                3 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.val_templar_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getTemplar(id)!!
                    // Templar text places the JSON "a" value between the name and location, and
                    // "l" before "i", so each templar object must carry all three keys or
                    // getString throws JSONException and the call returns loading_error.
                    return resources.getString(
                        R.string.quest_extra_detail7,
                        configData.name,
                        item.getString("a"),
                        location,
                        item.getString("l"),
                        item.getString("i")
                    )
                }
                4 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.val_dlc_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getAchievement(id)!!
                    // The achievement format takes the row's description from the DAO after
                    // location, and only the "i" text from the JSON object.
                    return resources.getString(R.string.quest_extra_detail4, configData.name, location, configData.description, item.getString("i"))
                }
                5 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.val_fish_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getFish(id)!!
                    // Fish details take no location or faction: the format gets the name followed
                    // by the JSON "l", "f" and "b" values in that order.
                    return resources.getString(
                        R.string.quest_extra_detail11,
                        configData.name,
                        item.getString("l"),
                        item.getString("f"),
                        item.getString("b")
                    )
                }
                6 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.val_items_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getHutItem(id)!!
                    return resources.getString(R.string.quest_extra_detail6, configData.name, location, item.getString("i"))
                }
                10 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.wrath_quest_activity_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getWrathSideQuest(id)!!
                    // Wrath side quests add the JSON "l" text after location and before "i".
                    return resources.getString(
                        R.string.quest_extra_detail12,
                        configData.name,
                        location,
                        item.getString("l"),
                        item.getString("i")
                    )
                }
                11 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.wrath_location_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getWrathLocationActivity(id)!!
                    return resources.getString(R.string.quest_extra_detail5, configData.name, faction2, configData.type, location, item.getString("i"))
                }
                12 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.val_danu_quests_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getDanuTemplar(id)!!
                    // Unlike branch 3, Danu details pass no location; "a", "l" and "i" follow the
                    // name directly.
                    return resources.getString(
                        R.string.danu_quest_extra_detail1,
                        configData.name,
                        item.getString("a"),
                        item.getString("l"),
                        item.getString("i")
                    )
                }
                14 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.paris_location_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getParisLocationActivity(id)!!
                    return resources.getString(R.string.quest_extra_detail5, configData.name, faction2, configData.type, location, item.getString("i"))
                }
                15 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.paris_quest_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getDiscoveryQuest(id)!!
                    // Discovery quests use quest_extra_detail2 with the name, then "l" and "i",
                    // and ignore both location and faction2.
                    return resources.getString(
                        R.string.quest_extra_detail2,
                        configData.name,
                        item.getString("l"),
                        item.getString("i")
                    )
                }
                17 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.skye_activity_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getSkyeActivity(id)!!
                    // Skye activities take the name and the DAO row's type, then "i", with neither
                    // location nor faction2.
                    return resources.getString(R.string.quest_extra_detail3, configData.name, configData.type, item.getString("i"))
                }
                19 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.ragnarok_location_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getRagnarokLocationActivity(id)!!
                    return resources.getString(R.string.quest_extra_detail5, configData.name, faction2, configData.type, location, item.getString("i"))
                }
                else -> {
                    // Any categoryExtra without a branch, for example 0, 7 or 13, yields the
                    // break_line string rather than an error.
                    return resources.getString(R.string.break_line)
                }
            }
        } catch (e1: ArrayIndexOutOfBoundsException) {
            firebaseCrashlytics.recordException(e1)
            return resources.getString(R.string.loading_error)
        } catch (e2: IndexOutOfBoundsException) {
            firebaseCrashlytics.recordException(e2)
            return resources.getString(R.string.loading_error)
        } catch (e3: JSONException) {
            firebaseCrashlytics.recordException(e3)
            return resources.getString(R.string.loading_error)
        } catch (e4: GeneralSecurityException) {
            // The data could not be decrypted.
            firebaseCrashlytics.recordException(e4)
            return resources.getString(R.string.loading_error)
        }
    }

    /**
     * Collects the checked rowids of nineteen tables and hands them to JsonHelper. These DAO reads
     * sit outside the try, so a failing query leaves helper at the defaults the caller set and
     * propagates; only serialization and encryption failures are caught and logged here.
     */
    suspend fun backupData(helper: BackupHelper, crashlytics: FirebaseCrashlytics){
        val achievementIds = valhallaDao.getCheckedAchievementIds()
        val danuTemplarIds = valhallaDao.getCheckedDanuTemplarIds()
        val discoveryQuestIds = valhallaDao.getCheckedDiscoveryQuestIds()
        val dlcQuestIds = valhallaDao.getCheckedDlcQuestIds()
        val fishIds = valhallaDao.getCheckedFishIds()
        val gearIds = valhallaDao.getCheckedGearIds()
        val gearPartIds = valhallaDao.getCheckedGearPartIds()
        val hutItemIds = valhallaDao.getCheckedHutItemIds()
        val locationActivityIds = valhallaDao.getCheckedLocationActivityIds()
        val mainQuestIds = valhallaDao.getCheckedMainQuestIds()
        val parisLocationActivityIds = valhallaDao.getCheckedParisLocationActivityIds()
        val parisQuestIds = valhallaDao.getCheckedParisQuestIds()
        val templarIds = valhallaDao.getCheckedTemplarIds()
        val wrathLocationActivityIds = valhallaDao.getCheckedWrathLocationActivityIds()
        val wrathQuestIds = valhallaDao.getCheckedWrathQuestIds()
        val wrathSideQuestIds = valhallaDao.getCheckedWrathSideQuestIds()
        val skyeActivityIds = valhallaDao.getCheckedSkyeActivityIds()
        val ragnarokQuestIds = valhallaDao.getCheckedRagnarokQuestIds()
        val ragnarokLocationActivityIds = valhallaDao.getCheckedRagnarokLocationActivityIds()

        // Arguments are positional; swapping two of the same type would still compile but put ids
        // under the wrong JsonHelper field, which restoreData then writes into the wrong table.
        // Keep this order in step with JsonHelper's constructor.
        val obj = JsonHelper(achievementIds, danuTemplarIds, discoveryQuestIds, dlcQuestIds,
            fishIds, gearIds, gearPartIds, hutItemIds, locationActivityIds, mainQuestIds,
            parisLocationActivityIds, parisQuestIds, templarIds, wrathLocationActivityIds,
            wrathQuestIds, wrathSideQuestIds, skyeActivityIds, ragnarokQuestIds,
            ragnarokLocationActivityIds)
        try{
            // Gson writes each JsonHelper property under its field name, and restoreData reads the
            // decrypted text back with Gson, so renaming a property changes which key later
            // restores look for.
            val str = Gson().toJson(obj)
            helper.str = nativeHelper.encrypt(str)
            // Set only after encrypt returns, so a throw from toJson or encrypt skips this line
            // and the matching catch sets false again.
            helper.isSuccessful = true
        }
        catch (e: JsonParseException) { helper.isSuccessful = false; crashlytics.recordException(e) }
        catch (e: JSONException) { helper.isSuccessful = false; crashlytics.recordException(e) }
        catch (e: GeneralSecurityException) { helper.isSuccessful = false; crashlytics.recordException(e) }
    }

    /**
     * Lets the builders below pass a title and a nullable PercentHelper straight to a list; it
     * does not clash with MutableList's add(index, element) because its first parameter is a
     * String.
     */
    private fun MutableList<ListItemPercentHelper>.add(
        title: String,
        percent: PercentHelper?
    ) {
        add(
            ListItemPercentHelper(
                title,
                percent
            )
        )
    }

    // Builds one dashboard row per title, then sums the rows into the overall helper.
    suspend fun getDashboardPercentHelperList(
        phaseI: Int,
        phaseII: Int,
        phaseIII: Int,
        ladyGod: Int,
        leptrGod: Int,
        vanirGod: Int,
        seidhrSkaldaTraining: Boolean,
        jotunTraining: Boolean,
        yearTraining: Boolean,
        danuSecret: Boolean,
        aviKaliTraining: Boolean,
        goddessTraining: Boolean
    ): DashboardHelper {
        // Rows are appended in title order, one for each index 0 through 19, so
        // dashboard_achievement_titles needs at least twenty entries; a shorter array throws
        // ArrayIndexOutOfBoundsException from titles[k], which nothing here catches.
        val listItemPercentHelpers = mutableListOf<ListItemPercentHelper>()
        val titles = resources.getStringArray(R.array.dashboard_achievement_titles)
        val dashboardPercentHelper = PercentHelper()
        listItemPercentHelpers.add(titles[0], valhallaDao.getCategoryZeroPercent())
        listItemPercentHelpers.add(titles[1], valhallaDao.getCategoryOnePercent())

        // The leading 0 and the six caller values after it form the array getCategoryTwoPercent
        // receives; the DAO reads them by position, so the order has to stay as written.
        listItemPercentHelpers.add(
            titles[2], valhallaDao.getCategoryTwoPercent(
                intArrayOf(
                    0,
                    phaseI,
                    phaseII,
                    phaseIII,
                    ladyGod,
                    leptrGod,
                    vanirGod
                )
            )
        )

        // When the flag is off the row is still listed, but with a default PercentHelper in place
        // of a query, so the title stays visible and the totals below add whatever that default
        // holds. The same pattern gates rows 7 to 15, 18 and 19.
        if (!yearTraining)
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[3],
                    PercentHelper()
                )
            )
        else listItemPercentHelpers.add(titles[3], valhallaDao.getCategoryThreePercent())

        // The first array is 0 to 9 with slot 5 replaced by 0 when goddessTraining is false, so
        // false gives [0,1,2,3,4,0,6,7,8,9] and true gives 0 through 9. The second array carries
        // phaseII, phaseIII and vanirGod behind a leading 0, and aviKaliTraining rides in a
        // two-slot flag array whose second slot is fixed to false.
        listItemPercentHelpers.add(
            titles[4],
            valhallaDao.getCategoryFourPercent(
                intArrayOf(
                    0,
                    1,
                    2,
                    3,
                    4,
                    if (goddessTraining) 5 else 0,
                    6,
                    7,
                    8,
                    9
                ),
                intArrayOf(0, phaseII, phaseIII, vanirGod),
                booleanArrayOf(aviKaliTraining, false)
            )
        )

        // Rows 5 and 6 are queried regardless of every parameter.
        listItemPercentHelpers.add(titles[5], valhallaDao.getFishProgress())
        listItemPercentHelpers.add(titles[6], valhallaDao.getCategorySixPercent())


        // Titles 7 and 8 both query getDlcQuestProgressByType, told apart by the type argument 0
        // and 1, and each has its own training flag; title 16 below uses type 2 with no flag.
        if (!seidhrSkaldaTraining)
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[7],
                    PercentHelper()
                )
            )
        else listItemPercentHelpers.add(titles[7], valhallaDao.getDlcQuestProgressByType(0))

        if (!jotunTraining)
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[8],
                    PercentHelper()
                )
            )
        else listItemPercentHelpers.add(titles[8], valhallaDao.getDlcQuestProgressByType(1))


        // Rows 9 to 12 depend on phaseII being exactly 2; any other value, larger ones included,
        // yields four default rows. Inside the else, row 12 additionally needs danuSecret, so
        // phaseII == 2 with danuSecret false gives three queried rows and one default.
        if (phaseII != 2) {
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[9],
                    PercentHelper()
                )
            )
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[10],
                    PercentHelper()
                )
            )
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[11],
                    PercentHelper()
                )
            )
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[12],
                    PercentHelper()
                )
            )
        } else {
            listItemPercentHelpers.add(titles[9], valhallaDao.getCategoryNinePercent())

            listItemPercentHelpers.add(titles[10], valhallaDao.getCategoryTenPercent())


            listItemPercentHelpers.add(titles[11], valhallaDao.getCategoryElevenPercent())

            if (!danuSecret)
                listItemPercentHelpers.add(
                    ListItemPercentHelper(
                        titles[12],
                        PercentHelper()
                    )
                )
            else listItemPercentHelpers.add(titles[12], valhallaDao.getDanuTemplarProgress())
        }

        // Rows 13 and 14 are queried only when phaseIII is exactly 3; any other value gives two
        // default rows.
        if (phaseIII != 3) {
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[13],
                    PercentHelper()
                )
            )
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[14],
                    PercentHelper()
                )
            )
        } else {
            listItemPercentHelpers.add(titles[13], valhallaDao.getCategoryThirteenPercent())
            listItemPercentHelpers.add(titles[14], valhallaDao.getCategoryFourteenPercent())
        }

        // Row 15 needs leptrGod to be exactly 7, while rows 16 and 17 after it are queried with no
        // condition.
        if (leptrGod != 7) {
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[15],
                    PercentHelper()
                )
            )
        } else {
            listItemPercentHelpers.add(
                titles[15],
                valhallaDao.getDiscoveryQuestProgress()
            )
        }

        listItemPercentHelpers.add(titles[16], valhallaDao.getDlcQuestProgressByType(2))

        listItemPercentHelpers.add(titles[17], valhallaDao.getCategorySeventeenPercent())

        // Rows 18 and 19 need vanirGod to be exactly 8. Whatever the flags, all twenty titles end
        // up in the list, so each row's position matches its title index.
        if (vanirGod != 8) {
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[18],
                    PercentHelper()
                )
            )
            listItemPercentHelpers.add(
                ListItemPercentHelper(
                    titles[19],
                    PercentHelper()
                )
            )
        } else {
            listItemPercentHelpers.add(
                titles[18],
                valhallaDao.getCategoryEighteenPercent()
            )
            listItemPercentHelpers.add(
                titles[19],
                valhallaDao.getCategoryNineteenPercent()
            )
        }

        // Sums raw counts instead of averaging the rows' percentages, so larger rows weigh more: a
        // row with 4 of 10 completed and one with 5 of 5 give 9 of 15 overall, not the mean of 40%
        // and 100%.
        var total = 0
        var checked = 0
        listItemPercentHelpers.forEach {
            total += it.percentNumber.total
            checked += it.percentNumber.completed
        }
        dashboardPercentHelper.total = total
        dashboardPercentHelper.completed = checked

        // The per-row list and the summed total travel together, so the overall figure always
        // matches the rows it was built from.
        return DashboardHelper(listItemPercentHelpers, dashboardPercentHelper)
    }

    // Loads the gear parts for the given id and pairs each with its name and image entry from the
    // raw JSON resource. On failure the error is recorded and an empty placeholder entry is appended.
    suspend fun getExtraDetailGearParts(gearPartId: Int, crashlytics: FirebaseCrashlytics): MutableList<GearPartWithDetails> {
        val listToReturn = mutableListOf<GearPartWithDetails>()
        try {
            // Parts come back from getGearPartsBySet in DAO order, and the result keeps that
            // order.
            val listOfGearParts: List<BaseGearPart> = valhallaDao.getGearPartsBySet(gearPartId)
            val listSize = listOfGearParts.count()
            // The aha resource is decrypted and parsed in full on each call, even when the set has
            // no parts.
            val inputStream = resources.openRawResource(R.raw.aha)
            val json = nativeHelper.readDecryptedStream(inputStream)
            val jsonArray = JSONArray(json)
            for (i in 0 until listSize) {
                // Each part's rowid selects its object, so rowid 5 reads index 4; the object must
                // hold "n" and "i" strings or getString throws JSONException into the placeholder
                // path.
                val jsonObject = jsonArray.getJSONObject(listOfGearParts[i].rowid - 1)
                listToReturn.add(
                    GearPartWithDetails(
                        listOfGearParts[i],
                        jsonObject.getString("n"),
                        jsonObject.getString("i")
                    )
                )
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            crashlytics.recordException(e)
            // The placeholder has zero ids, false and empty strings. listToReturn is not cleared
            // first, so a failure at the third part returns two real entries followed by this one.
            listToReturn.add(GearPartWithDetails(BaseGearPart(0, 0, false), "", ""))
        } catch (e: IndexOutOfBoundsException) {
            crashlytics.recordException(e)
            listToReturn.add(GearPartWithDetails(BaseGearPart(0, 0, false), "", ""))
        } catch (e: JSONException) {
            crashlytics.recordException(e)
            listToReturn.add(GearPartWithDetails(BaseGearPart(0, 0, false), "", ""))
        } catch (e: GeneralSecurityException) {
            crashlytics.recordException(e)
            listToReturn.add(GearPartWithDetails(BaseGearPart(0, 0, false), "", ""))
        }
        return listToReturn
    }

    /**
     * Each string array read below supplies titles in order, and each title's position is the
     * index handed to the DAO, so reordering an array changes which record a title is paired with.
     */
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
        // The list gets one row per title of the chosen array, so its size follows that resource,
        // except in branch 4, which reads exactly ten titles.
        val list = ArrayList<ListItemPercentHelper>()
        // convertInt picks the title array and the DAO query. Values without a branch, such as 0,
        // 5, 7, 8, 12, 15 and 16, fall to the else branch and get the danuOld titles with
        // main-quest progress.
        when (convertInt) {
            1 -> {
                // Titles map to DAO indexes by position: the title at index i queries sub-list i,
                // so reordering the string array re-pairs titles with records.
                val titleList: Array<String> = resources.getStringArray(R.array.gearAcc)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t,
                        valhallaDao.getCategoryOneSubListPercent(
                            i
                        )
                    )
                }
            }
            2 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.gear)
                // Every row of this branch gets the same seven-slot array, a leading 0 followed by
                // six of the caller's counters, which the DAO reads by position.
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t,
                        valhallaDao.getGearProgressByType(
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
                // With isDannan false every wrathLocations title gets a default PercentHelper and
                // the DAO is not queried at all.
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
                            valhallaDao.getTemplarProgressByType(
                                i
                            )
                        )
                    }
                }
            }
            4 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.menhir)
                // Branch 4 reads titles 0 to 9 by position, so the menhir array needs at least ten
                // entries. Indexes 0 to 4 and 9 are queried with no condition; 5 needs isPresonas,
                // 6 needs countFull == 2, 7 needs percentNumber == 3 and 8 needs assassinCount ==
                // 8. All calls share the same four-slot int array and the flag pair
                // (isValhallaUnlocked, false).
                for (i in 0..4) {
                    list += ListItemPercentHelper(
                        titleList[i], valhallaDao.getAchievementProgressByType(
                            i, intArrayOf(
                                0,
                                countFull,
                                percentNumber,
                                assassinCount
                            ), booleanArrayOf(isValhallaUnlocked, false)
                        )
                    )
                }
                list.add(titleList[5], if (isPresonas) valhallaDao.getAchievementProgressByType(
                    5, intArrayOf(
                        0,
                        countFull,
                        percentNumber,
                        assassinCount
                    ), booleanArrayOf(isValhallaUnlocked, false)
                ) else PercentHelper())
                list.add(titleList[6], if (countFull == 2) valhallaDao.getAchievementProgressByType(
                    6, intArrayOf(
                        0,
                        countFull,
                        percentNumber,
                        assassinCount
                    ), booleanArrayOf(isValhallaUnlocked, false)
                ) else PercentHelper())
                list.add(titleList[7], if (percentNumber == 3) valhallaDao.getAchievementProgressByType(
                    7, intArrayOf(
                        0,
                        countFull,
                        percentNumber,
                        assassinCount
                    ), booleanArrayOf(isValhallaUnlocked, false)
                ) else PercentHelper())
                list.add(titleList[8], if (assassinCount == 8) valhallaDao.getAchievementProgressByType(
                    8, intArrayOf(
                        0,
                        countFull,
                        percentNumber,
                        assassinCount
                    ), booleanArrayOf(isValhallaUnlocked, false)
                ) else PercentHelper())
                list.add(
                    titleList[9],
                    valhallaDao.getAchievementProgressByType(
                        9, intArrayOf(
                            0,
                            countFull,
                            percentNumber,
                            assassinCount
                        ), booleanArrayOf(isValhallaUnlocked, false)
                    )
                )
            }
            6 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.fishes)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t,
                        valhallaDao.getHutItemProgressByType(
                            i
                        )
                    )
                }
            }
            // Branches 9, 10 and 11 query only when countFull is exactly 2, branches 13 and 14
            // when percentNumber is 3, and 18 and 19 when assassinCount is 8; otherwise each title
            // still appears, with a default helper.
            9 -> {
                val titleList: Array<String> = resources.getStringArray(R.array.discoverable)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t,
                        if (countFull == 2) {
                            valhallaDao.getWrathQuestProgressByType(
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
                            valhallaDao.getWrathSideQuestProgressByType(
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
                            valhallaDao.getCategoryElevenSubListPercent(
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
                            valhallaDao.getParisQuestProgressByType(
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
                            valhallaDao.getCategoryFourteenSubListPercent(
                                i
                            )
                        } else PercentHelper()
                    )
                }
            }
            17 -> {
                // Branch 17 has no gate, like branches 1, 2, 6 and the else branch.
                val titleList: Array<String> = resources.getStringArray(R.array.wrathLocationsLinks)
                titleList.forEachIndexed { i, t ->
                    list += ListItemPercentHelper(
                        t, valhallaDao.getSkyeActivityProgressByType(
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
                            valhallaDao.getRagnarokQuestProgressByType(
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
                            valhallaDao.getCategoryNineteenSubListPercent(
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
                        t, valhallaDao.getMainQuestProgressByType(
                            i
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * ownerId picks one of five raw JSON resources and the DAO table, id picks the DAO row and the
     * JSON object at id - 1, and the result carries two texts from one format string plus the
     * object's "s" flag. The two texts differ only in their last argument: the first gets the
     * empty string resource, the second the object's "i" value. Owners 7, 8 and 16 use the DLC
     * format without villainName, 18 uses a format without cost, and any other owner reads the
     * main quest resource.
     */
    suspend fun getMainQuestsExtraDetails(id: Int,
                                    villainName: String,
                                    ownerId: Int,
                                    crashlytics: FirebaseCrashlytics
    ): MainQuestExtraDetailHelper {
        return try {
            when (ownerId) {
                7, 8, 16 -> { // DLC quests, hints carry no villain name
                    val inputStream = resources.openRawResource(R.raw.dlcquests)
                    val jsonString = nativeHelper.readDecryptedStream(inputStream)
                    // As in getAllExtraDetails, id 1 reads index 0, and the array is decrypted and
                    // parsed again on each call.
                    val dlcQuestDetails = JSONArray(jsonString).getJSONObject(id - 1)

                    // The !! turns a missing row into a NullPointerException, which none of the
                    // catches below cover, so it reaches the caller.
                    val dlcQuest = valhallaDao.getDlcQuest(id)!!
                    val dlcName = dlcQuest.name
                    // A "c" value that is missing or not numeric makes getInt throw JSONException,
                    // which yields the no-details result.
                    val dlcCostHit = dlcQuestDetails.getInt("c")
                    val dlcLinkDownHint = dlcQuestDetails.getString("l")
                    val dlcExtraHint = dlcQuestDetails.getString("g")
                    val empty = resources.getString(R.string.empty)
                    val detailHintTitle =
                        resources.getString(R.string.detail_hint_title_dlc, dlcName, dlcCostHit, dlcLinkDownHint, dlcExtraHint, empty)

                    // The "s" flag is passed through unchanged as the helper's third field.
                    val sneak = dlcQuestDetails.getBoolean("s")

                    // These re-read the same keys as above, so the second text matches the first
                    // except in its final argument, taken from key "i".
                    val sneakDlcName = dlcQuest.name
                    val sneakDlcCostHit = dlcQuestDetails.getInt("c")
                    val sneakDlcLinkDownHint = dlcQuestDetails.getString("l")
                    val sneakDlcExtraHint = dlcQuestDetails.getString("g")
                    val sneakDlcIgnore = dlcQuestDetails.getString("i")
                    val actualSneakHint = resources
                        .getString(R.string.detail_hint_title_dlc, sneakDlcName, sneakDlcCostHit, sneakDlcLinkDownHint, sneakDlcExtraHint, sneakDlcIgnore)

                    MainQuestExtraDetailHelper(detailHintTitle, actualSneakHint, sneak)
                }
                9 -> { // Wrath quests
                    val inputStream = resources.openRawResource(R.raw.wrathofthedamned)
                    val jsonString = nativeHelper.readDecryptedStream(inputStream)
                    val wrathStoryQuestDetails = JSONArray(jsonString).getJSONObject(id - 1)

                    val wrathOfTheDamned = valhallaDao.getWrathQuest(id)!!
                    val hints = wrathOfTheDamned.name
                    val costHit = wrathStoryQuestDetails.getInt("c")
                    val linkDownHint = wrathStoryQuestDetails.getString("l")
                    val empty = resources.getString(R.string.empty)
                    // This format takes villainName second, between the quest name and the "c"
                    // cost.
                    val detailHintTitle =
                        resources.getString(R.string.detail_hint_title, hints, villainName, costHit, linkDownHint, empty)

                    val sneak = wrathStoryQuestDetails.getBoolean("s")

                    val sneakHints = wrathOfTheDamned.name
                    val sneakCostHit = wrathStoryQuestDetails.getInt("c")
                    val sneakLinkDownHint = wrathStoryQuestDetails.getString("l")
                    val sneakIgnore = wrathStoryQuestDetails.getString("i")
                    val actualSneakHint = resources
                        .getString(R.string.detail_hint_title, sneakHints, villainName, sneakCostHit, sneakLinkDownHint, sneakIgnore)

                    MainQuestExtraDetailHelper(detailHintTitle, actualSneakHint, sneak)
                }
                13 -> { // Paris quests
                    val inputStream = resources.openRawResource(R.raw.siegeofparis)
                    val jsonString = nativeHelper.readDecryptedStream(inputStream)
                    val parisQuestDetails = JSONArray(jsonString).getJSONObject(id - 1)

                    val parisQuest = valhallaDao.getParisQuest(id)!!
                    val parisName = parisQuest.name
                    val parisCostHit = parisQuestDetails.getInt("c")
                    val parisLinkDownHint = parisQuestDetails.getString("l")
                    val empty = resources.getString(R.string.empty)
                    val detailHintTitle =
                        resources.getString(R.string.detail_hint_title, parisName, villainName, parisCostHit, parisLinkDownHint, empty)

                    val sneak = parisQuestDetails.getBoolean("s")

                    val sneakParisName = parisQuest.name
                    val sneakParisCostHit = parisQuestDetails.getInt("c")
                    val sneakParisLinkDownHint = parisQuestDetails.getString("l")
                    val sneakParisIgnore = parisQuestDetails.getString("i")
                    val actualSneakHint = resources
                        .getString(R.string.detail_hint_title, sneakParisName, villainName, sneakParisCostHit, sneakParisLinkDownHint, sneakParisIgnore)

                    MainQuestExtraDetailHelper(detailHintTitle, actualSneakHint, sneak)
                }
                18 -> { // Ragnarok quests, hints carry no cost
                    val inputStream = resources.openRawResource(R.raw.ragnarok)
                    val jsonString = nativeHelper.readDecryptedStream(inputStream)
                    val ragnarokQuestDetails = JSONArray(jsonString).getJSONObject(id - 1)

                    val ragnarokQuest = valhallaDao.getRagnarokQuest(id)!!
                    val ragnarokName = ragnarokQuest.name
                    val ragnarokLinkDownHint = ragnarokQuestDetails.getString("l")
                    val empty = resources.getString(R.string.empty)
                    // detail_hint_title_no_cost takes four arguments, so "c" is not read for this
                    // owner and need not exist in the ragnarok objects.
                    val detailHintTitle =
                        resources.getString(R.string.detail_hint_title_no_cost, ragnarokName, villainName, ragnarokLinkDownHint, empty)

                    val sneak = ragnarokQuestDetails.getBoolean("s")

                    val sneakRagnarokName = ragnarokQuest.name
                    val sneakRagnarokLinkDownHint = ragnarokQuestDetails.getString("l")
                    val sneakRagnarokIgnore = ragnarokQuestDetails.getString("i")
                    val actualSneakHint = resources
                        .getString(R.string.detail_hint_title_no_cost, sneakRagnarokName, villainName, sneakRagnarokLinkDownHint, sneakRagnarokIgnore)

                    MainQuestExtraDetailHelper(detailHintTitle, actualSneakHint, sneak)
                }
                else -> {
                    val inputStream = resources.openRawResource(R.raw.legacyofthegreekgods)
                    val jsonString = nativeHelper.readDecryptedStream(inputStream)
                    val earthQuestDetails = JSONArray(jsonString).getJSONObject(id - 1)

                    val earthQuests = valhallaDao.getMainQuest(id)!!
                    val earthName = earthQuests.name
                    val earthCostHit = earthQuestDetails.getInt("c")
                    val earthLinkDownHint = earthQuestDetails.getString("l")
                    val empty = resources.getString(R.string.empty)
                    val detailHintTitle =
                        resources.getString(R.string.detail_hint_title, earthName, villainName, earthCostHit, earthLinkDownHint, empty)

                    val sneak = earthQuestDetails.getBoolean("s")

                    val sneakEarthName = earthQuests.name
                    val sneakEarthCostHit = earthQuestDetails.getInt("c")
                    val sneakEarthLinkDownHint = earthQuestDetails.getString("l")
                    val sneakEarthIgnore = earthQuestDetails.getString("i")
                    val actualSneakHint = resources
                        .getString(R.string.detail_hint_title, sneakEarthName, villainName, sneakEarthCostHit, sneakEarthLinkDownHint, sneakEarthIgnore)

                    MainQuestExtraDetailHelper(detailHintTitle, actualSneakHint, sneak)
                }
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            crashlytics.recordException(e)
            // Both texts get the no_details_found_from_stats message and the flag is false, so a
            // caller showing either text shows the same message whichever exception occurred.
            val noDetailsFoundFromStats = resources.getString(R.string.no_details_found_from_stats)
            val noDetailsFoundFromStats2 = resources.getString(R.string.no_details_found_from_stats)
            MainQuestExtraDetailHelper(noDetailsFoundFromStats, noDetailsFoundFromStats2, false)
        } catch (e: IndexOutOfBoundsException) {
            crashlytics.recordException(e)
            val noDetailsFoundFromStats = resources.getString(R.string.no_details_found_from_stats)
            val noDetailsFoundFromStats2 = resources.getString(R.string.no_details_found_from_stats)
            MainQuestExtraDetailHelper(noDetailsFoundFromStats, noDetailsFoundFromStats2, false)
        } catch (e: JSONException) {
            crashlytics.recordException(e)
            val noDetailsFoundFromStats = resources.getString(R.string.no_details_found_from_stats)
            val noDetailsFoundFromStats2 = resources.getString(R.string.no_details_found_from_stats)
            MainQuestExtraDetailHelper(noDetailsFoundFromStats, noDetailsFoundFromStats2, false)
        } catch (e: GeneralSecurityException) {
            crashlytics.recordException(e)
            val noDetailsFoundFromStats = resources.getString(R.string.no_details_found_from_stats)
            MainQuestExtraDetailHelper(noDetailsFoundFromStats, noDetailsFoundFromStats, false)
        }
    }

    /**
     * Builds search results across the guide's categories from DAO queries and string-array resources.
     */
    // Runs the query against every category and collects all matches as search results.
    suspend fun searchItems(query: String, forDLC: Boolean): MutableList<BaseSearch> {
        // Results come out grouped by category in the fixed order 0 to 19, and within a category
        // in the order the DAO returns them.
        val results = mutableListOf<BaseSearch>()
        val categories = resources.getStringArray(R.array.search_category_titles)
        // list_17_names names each row's type for the four location-activity categories 1, 11, 14
        // and 19; the other categories leave the type fields out.
        val typeNames = resources.getStringArray(R.array.list_17_names)
        // Names for the per-category index, replaced before each category query
        var groupNames = resources.getStringArray(R.array.list_0_names)
        // For category k each BaseSearch gets k and categories[k], so search_category_titles needs
        // twenty entries; it.type indexes groupNames and must fall inside that array, or the
        // ArrayIndexOutOfBoundsException is not caught here.
        valhallaDao.searchMainQuests(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 0, categories[0], it.type, groupNames[it.type],
                            0, ""
                        )
                    )
                }
            }
        }
        // groupNames is swapped before each query that uses it; categories 5, 7, 8, 12, 15, 16 and
        // 17 pass 0 and an empty name instead, so they read no group array.
        groupNames = resources.getStringArray(R.array.list_1_names)
        // Location activities index groupNames by it.location rather than it.type and add the type
        // pair as well, the shape categories 11, 14 and 19 also use.
        valhallaDao.searchLocationActivities(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 1, categories[1],
                            it.location, groupNames[it.location], it.type, typeNames[it.type]
                        )
                    )
                }
            }
        }
        groupNames = resources.getStringArray(R.array.list_2_names)
        valhallaDao.searchGear(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 2, categories[2], it.type, groupNames[it.type]
                        )
                    )
                }
            }
        }
        groupNames = resources.getStringArray(R.array.list_3_names)
        valhallaDao.searchTemplars(query).apply {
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
        groupNames = resources.getStringArray(R.array.list_4_names)
        // forDLC reaches only this query, in the second slot of the flag pair; the other
        // categories search regardless of it.
        valhallaDao.searchAchievements(
            query, booleanArrayOf(false, forDLC)
        ).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 4, categories[4], it.type, groupNames[it.type]
                        )
                    )
                }
            }
        }
        valhallaDao.searchFish(query).apply {
            if (size != 0) {
                // Fish results carry no group, so their group index is 0 and their group name
                // empty.
                forEach { results.add(BaseSearch(it.rowid, it.name, it.isChecked, 5, categories[5], 0, "")) }
            }
        }
        groupNames = resources.getStringArray(R.array.list_6_names)
        valhallaDao.searchHutItems(query).apply {
            if (size != 0) {
                forEach {
                    results.add(
                        BaseSearch(
                            it.rowid, it.name, it.isChecked, 6, categories[6], it.type, groupNames[it.type]
                        )
                    )
                }
            }
        }
        // Categories 7, 8 and 16 come from one DAO query split by its first argument, 0, 1 and 2,
        // the same split the dashboard uses for titles 7, 8 and 16 and that updateItem handles
        // with one call.
        valhallaDao.searchDlcQuests(0, query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowid, it.name, it.isChecked, 7, categories[7], 0, ""))
                }
            }
        }
        valhallaDao.searchDlcQuests(1, query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowid, it.name, it.isChecked, 8, categories[8], 0, ""))
                }
            }
        }
        groupNames = resources.getStringArray(R.array.list_9_names)
        valhallaDao.searchWrathQuests(query).apply {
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
        groupNames = resources.getStringArray(R.array.list_10_names)
        valhallaDao.searchWrathSideQuests(query).apply {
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
        groupNames = resources.getStringArray(R.array.list_11_names)
        valhallaDao.searchWrathLocationActivities(query).apply {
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
        valhallaDao.searchDanuTemplars(query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowid, it.name, it.isChecked, 12, categories[12], 0, ""))
                }
            }
        }
        groupNames = resources.getStringArray(R.array.list_13_names)
        valhallaDao.searchParisQuests(query).apply {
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
        groupNames = resources.getStringArray(R.array.list_14_names)
        valhallaDao.searchParisLocationActivities(query).apply {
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
        valhallaDao.searchDiscoveryQuests(query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowid, it.name, it.isChecked, 15, categories[15], 0, ""))
                }
            }
        }
        valhallaDao.searchDlcQuests(2, query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowid, it.name, it.isChecked, 16, categories[16], 0, ""))
                }
            }
        }
        valhallaDao.searchSkyeActivities(query).apply {
            if (size != 0) {
                forEach {
                    results.add(BaseSearch(it.rowid, it.name, it.isChecked, 17, categories[17], 0, ""))
                }
            }
        }
        groupNames = resources.getStringArray(R.array.list_18_names)
        valhallaDao.searchRagnarokQuests(query).apply {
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
        groupNames = resources.getStringArray(R.array.list_19_names)
        valhallaDao.searchRagnarokLocationActivities(query).apply {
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

        // If no category matches, the list is empty; the query text goes to each DAO search
        // exactly as given, and this method does not sanitize it.
        return results
    }

    /**
     * Repository that turns the string array R.array.sublists into percent rows backed by ValhallaDao.
     */
    // Builds one percent helper per sublist entry for the chosen mode; on an index error the list
    // is replaced by a single "Error" entry and the loop goes on.
    suspend fun getSubListPercentHelperList(type1Int: Int, type2Int: Int, type3Int: Int, typeInt: Int, returnInt: Int, crashlytics: FirebaseCrashlytics): ArrayList<ListItemPercentHelper> {
        // typeInt picks the DAO query: 1 is queried with no condition, 11 needs type1Int == 2, 14
        // needs type2Int == 3 and 19 needs type3Int == 8, and a failed gate gives one default row
        // per title. Any other typeInt returns the empty list.
        val percentHelperList = arrayListOf<ListItemPercentHelper>()
        val subLists = resources.getStringArray(R.array.sublists)


        return when (typeInt) {
            1 -> { for (i in subLists.indices)
            {
                try {
                    val list = subLists[i]
                    // returnInt is passed first and the title's position i second, so the title at
                    // index i is paired with the DAO result for i under returnInt.
                    val item = valhallaDao.getLocationActivityProgressByType(returnInt, i)
                    val one = ListItemPercentHelper(list, item)
                    percentHelperList.add(one)
                } catch (e: ArrayIndexOutOfBoundsException)
                {
                    crashlytics.log("Array index error sublist")
                    crashlytics.recordException(e)

                    // Clearing before adding "Error" drops the rows already built, but the loop
                    // continues: with four titles and a failure at index 2, the result is "Error"
                    // followed by the row for index 3.
                    percentHelperList.clear()
                    val one = ListItemPercentHelper("Error", PercentHelper())

                    percentHelperList.add(one)
                } catch (e: IndexOutOfBoundsException)
                {
                    crashlytics.log("index out of bounds error sublist")
                    crashlytics.recordException(e)

                    percentHelperList.clear()
                    val one = ListItemPercentHelper("Error", PercentHelper())

                    percentHelperList.add(one)
                }
            }
                percentHelperList
            }

            11 ->{ for (i in subLists.indices)
            {
                // The gate is tested per title, so with type1Int other than 2 every title gets a
                // default PercentHelper and the DAO is not queried.
                if(type1Int == 2)
                {
                    try {
                        val list = subLists[i]
                        val item = valhallaDao.getWrathLocationActivityProgressByType(returnInt, i)
                        val one = ListItemPercentHelper(list, item)
                        percentHelperList.add(one)
                    } catch (e: ArrayIndexOutOfBoundsException)
                    {
                        crashlytics.log("Array index error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    } catch (e: IndexOutOfBoundsException)
                    {
                        crashlytics.log("index out of bounds error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    }
                }

                else
                {
                    try{
                        val list = subLists[i]
                        val item = PercentHelper()
                        val one = ListItemPercentHelper(list, item)
                        percentHelperList.add(one)
                    } catch (e: ArrayIndexOutOfBoundsException)
                    {
                        crashlytics.log("Array index error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    } catch (e: IndexOutOfBoundsException)
                    {
                        crashlytics.log("index out of bounds error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    }

                }
            }
                percentHelperList
            }

            14 ->{ for(i in subLists.indices)
            {
                // Same shape as branch 11, with the Paris query gated on type2Int being exactly 3.
                if(type2Int == 3)
                {
                    try {
                        val list = subLists[i]
                        val item = valhallaDao.getParisLocationActivityProgressByType(returnInt, i)
                        val one = ListItemPercentHelper(list, item)
                        percentHelperList.add(one)
                    } catch (e: ArrayIndexOutOfBoundsException)
                    {
                        crashlytics.log("Array index error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    } catch (e: IndexOutOfBoundsException)
                    {
                        crashlytics.log("index out of bounds error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    }
                }
                else{
                    try
                    {
                        val list = subLists[i]
                        val item = PercentHelper()
                        val one = ListItemPercentHelper(list, item)
                        percentHelperList.add(one)
                    } catch (e: ArrayIndexOutOfBoundsException)
                    {
                        crashlytics.log("Array index error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    } catch (e: IndexOutOfBoundsException)
                    {
                        crashlytics.log("index out of bounds error sublist")
                        crashlytics.recordException(e)

                        percentHelperList.clear()
                        val one = ListItemPercentHelper("Error", PercentHelper())

                        percentHelperList.add(one)
                    }

                }
            }
                percentHelperList
            }
            19 ->{
                for(i in subLists.indices)
                {
                    // Same shape again, with the Ragnarok query gated on type3Int being exactly 8.
                    if(type3Int == 8)
                    {
                        try {
                            val list = subLists[i]
                            val item = valhallaDao.getRagnarokLocationActivityProgressByType(returnInt, i)
                            val one = ListItemPercentHelper(list, item)
                            percentHelperList.add(one)
                        } catch (e: ArrayIndexOutOfBoundsException)
                        {
                            crashlytics.log("Array index error sublist")
                            crashlytics.recordException(e)

                            percentHelperList.clear()
                            val one = ListItemPercentHelper("Error", PercentHelper())

                            percentHelperList.add(one)
                        } catch (e: IndexOutOfBoundsException)
                        {
                            crashlytics.log("index out of bounds error sublist")
                            crashlytics.recordException(e)

                            percentHelperList.clear()
                            val one = ListItemPercentHelper("Error", PercentHelper())

                            percentHelperList.add(one)
                        }
                    }
                    else
                    {
                        try
                        {
                            val list = subLists[i]
                            val item = PercentHelper()
                            val one = ListItemPercentHelper(list, item)
                            percentHelperList.add(one)
                        } catch (e: ArrayIndexOutOfBoundsException)
                        {
                            crashlytics.log("Array index error sublist")
                            crashlytics.recordException(e)

                            percentHelperList.clear()
                            val one = ListItemPercentHelper("Error", PercentHelper())

                            percentHelperList.add(one)
                        } catch (e: IndexOutOfBoundsException)
                        {
                            crashlytics.log("index out of bounds error sublist")
                            crashlytics.recordException(e)

                            percentHelperList.clear()
                            val one = ListItemPercentHelper("Error", PercentHelper())

                            percentHelperList.add(one)
                        }
                    }
                }
                percentHelperList
            }

            else -> {
                percentHelperList
            }
        }
    }

	// Clears all stored progress; any failure is recorded and reported as false.
	suspend fun resetAll(crashlytics: FirebaseCrashlytics): Boolean {
		// The DAO calls run in turn, and a failure stops the sequence: calls before it keep their
		// effect, since nothing here rolls them back, and the method returns false. IntArray(9) {
		// it } is 0 to 8 and IntArray(10) { it } is 0 to 9, passed where the progress methods pass
		// caller values, with the flag pair (true, false).
		return try {
			valhallaDao.updateCategory13(false)
			valhallaDao.updateCategory0(false)
			valhallaDao.updateCategory2(IntArray(9) {it}, false)
			valhallaDao.updateGearParts()
			valhallaDao.updateCategory5(false)
			valhallaDao.updateCategory4(IntArray(10) {it},
				IntArray(10) {it},
				booleanArrayOf(true, false), false)
			valhallaDao.updateCategory1(false)
			valhallaDao.updateCategory9(false)
			// Groups 0, 1 and 2 are reset through updateCategoryGroup, the same calls
			// resetOrCheckOffIndividualLists makes for its list entries 7, 8 and 16.
			valhallaDao.updateCategoryGroup(0, false)
			valhallaDao.updateCategoryGroup(1, false)
			valhallaDao.updateCategory19(false)
			valhallaDao.updateCategory15(false)
			valhallaDao.updateCategory14(false)
			valhallaDao.updateCategory18(false)
			valhallaDao.updateCategory10(false)
			valhallaDao.updateCategory11(false)
			valhallaDao.updateCategory6(false)
			valhallaDao.updateCategoryGroup(2, false)
			valhallaDao.updateCategory3(false)
			valhallaDao.updateCategory12(false)
			valhallaDao.updateCategory17(false)
			true
		} catch (e: Exception) {
			crashlytics.recordException(e)
			false
		}
	}

    /**
     * Sets checked or unchecked, per checkOff, on the entries whose helper is checked. With
     * category -1, index k of lists selects category k, so lists needs at least twenty entries;
     * any other category treats each position as the item index handed to that category's DAO
     * method. Categories without a branch, such as 5, 7, 8, 12, 15 and 16, change nothing and
     * still return true. Any exception, an index past the end of lists included, is recorded and
     * returns false, leaving earlier updates in place.
     */
    suspend fun resetOrCheckOffIndividualLists(
        lists: ArrayList<CheckOffResetHelper>,
        firstValue: Int,
        secondValue: Int,
        thirdValue: Int,
        fourthValue: Int,
        fifthValue: Int,
        sixthValue: Int,
        includeFive: Boolean,
        firstFlag: Boolean,
        category: Int,
        checkOff: Boolean,
        crashlytics: FirebaseCrashlytics
    ): Boolean {
        try {
            when (category) {
                // -1 applies to every category whose entry in the list is checked
                -1 -> {
                    if (lists[0].isChecked()) {
                        valhallaDao.updateCategory0(checkOff)
                    }
                    if (lists[1].isChecked()) {
                        valhallaDao.updateCategory1(checkOff)
                    }
                    if (lists[2].isChecked()) {
                        // Category 2 here gets seven values, 0 then firstValue through sixthValue;
                        // the per-item branch below leaves out fifthValue and passes six.
                        valhallaDao.updateCategory2(
                            intArrayOf(0, firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue),
                            checkOff
                        )
                        // Re-apply the stored gear part states
                        for (part in valhallaDao.getGearCheckStates()) {
                            // The loop runs after the category update has finished, and passes
                            // each row's setId and isChecked to setGearPartChecked one by one.
                            valhallaDao.setGearPartChecked(part.setId, part.isChecked)
                        }
                    }
                    if (lists[3].isChecked()) {
                        valhallaDao.updateCategory3(checkOff)
                    }
                    if (lists[4].isChecked()) {
                        // Slot 5 of the first array is 0 unless includeFive, as on the dashboard;
                        // the second array skips fourthValue and fifthValue, passing 0,
                        // firstValue, secondValue, thirdValue and sixthValue.
                        valhallaDao.updateCategory4(
                            intArrayOf(0, 1, 2, 3, 4, if (includeFive) 5 else 0, 6, 7, 8, 9),
                            intArrayOf(0, firstValue, secondValue, thirdValue, sixthValue),
                            booleanArrayOf(firstFlag, false),
                            checkOff
                        )
                    }
                    if (lists[5].isChecked()) {
                        valhallaDao.updateCategory5(checkOff)
                    }
                    if (lists[6].isChecked()) {
                        valhallaDao.updateCategory6(checkOff)
                    }
                    if (lists[7].isChecked()) {
                        // Entries 7, 8 and 16 go through updateCategoryGroup with 0, 1 and 2
                        // rather than a numbered method.
                        valhallaDao.updateCategoryGroup(0, checkOff)
                    }
                    if (lists[8].isChecked()) {
                        valhallaDao.updateCategoryGroup(1, checkOff)
                    }
                    if (lists[9].isChecked()) {
                        valhallaDao.updateCategory9(checkOff)
                    }
                    if (lists[10].isChecked()) {
                        valhallaDao.updateCategory10(checkOff)
                    }
                    if (lists[11].isChecked()) {
                        valhallaDao.updateCategory11(checkOff)
                    }
                    if (lists[12].isChecked()) {
                        valhallaDao.updateCategory12(checkOff)
                    }
                    if (lists[13].isChecked()) {
                        valhallaDao.updateCategory13(checkOff)
                    }
                    if (lists[14].isChecked()) {
                        valhallaDao.updateCategory14(checkOff)
                    }
                    if (lists[15].isChecked()) {
                        valhallaDao.updateCategory15(checkOff)
                    }
                    if (lists[16].isChecked()) {
                        valhallaDao.updateCategoryGroup(2, checkOff)
                    }
                    if (lists[17].isChecked()) {
                        valhallaDao.updateCategory17(checkOff)
                    }
                    if (lists[18].isChecked()) {
                        valhallaDao.updateCategory18(checkOff)
                    }
                    if (lists[19].isChecked()) {
                        valhallaDao.updateCategory19(checkOff)
                    }
                }
                // Here the list position is the item index: a checked helper at position 3 updates
                // item 3 of category 0, and unchecked helpers are skipped.
                0 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory0Item(index, checkOff)
                    }
                }
                1 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory1Item(index, checkOff)
                    }
                }
                2 -> {
                    lists.forEachIndexed { index, item ->
                        if (item.isChecked()) {
                            valhallaDao.updateCategory2Item(
                                index,
                                intArrayOf(0, firstValue, secondValue, thirdValue, fourthValue, sixthValue),
                                checkOff
                            )
                        }
                    }
                    // Re-apply the stored gear part states
                    for (part in valhallaDao.getGearCheckStates()) {
                        valhallaDao.setGearPartChecked(part.setId, part.isChecked)
                    }
                }
                3 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory3Item(index, checkOff)
                    }
                }
                4 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        // Every checked item gets the same five-slot array and flag pair, matching
                        // the second and third arguments of the -1 branch.
                        valhallaDao.updateCategory4Item(
                            index,
                            intArrayOf(0, firstValue, secondValue, thirdValue, sixthValue),
                            booleanArrayOf(firstFlag, false),
                            checkOff
                        )
                    }
                }
                6 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory6Item(index, checkOff)
                    }
                }
                9 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory9Item(index, checkOff)
                    }
                }
                10 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory10Item(index, checkOff)
                    }
                }
                11 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory11Item(index, checkOff)
                    }
                }
                13 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory13Item(index, checkOff)
                    }
                }
                14 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory14Item(index, checkOff)
                    }
                }
                17 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory17Item(index, checkOff)
                    }
                }
                18 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory18Item(index, checkOff)
                    }
                }
                19 -> lists.forEachIndexed { index, item ->
                    if (item.isChecked()) {
                        valhallaDao.updateCategory19Item(index, checkOff)
                    }
                }
            }
        } catch (e: Exception) {
            crashlytics.recordException(e)
            return false
        }
        return true
    }

	// Sanitizes the string by replacing illegal characters and trimming whitespace. The pair's
	// second tells whether the text can be searched: it is not empty and holds no character that
	// regex matches. first is then the sanitized query, otherwise the message to show.
	suspend fun sanitizeString(string: String): MutablePair =
		withContext(Dispatchers.Default) {
			// The work touches only strings, so it runs on Dispatchers.Default rather than IO.
			val query = sanitizeStringWork(string)
			// MutablePair is built with the validity as its second value, then first is filled
			// from it: "  Odin&#44;s " becomes "Odin's" and comes back with true, while "" or
			// "Eivor 2" returns the search_invalid text with false.
			MutablePair(query.isNotEmpty() && !regex.containsMatchIn(query)).apply {
				first = if (second) query else resources.getString(R.string.search_invalid)
			}
		}

	private fun sanitizeStringWork(string: String): String {
		// Replaces the literal text "&#44;" with a single quote, then trims, so "  a&#44;b "
		// becomes "a'b".
		return string.replace("&#44;", "\'").trim()
	}

	// Sets the checked state of the base one item with the given rowid in the list of category.
	suspend fun updateBaseOne(rowid: Int, category: Int, checked: Boolean) {
		withContext(Dispatchers.IO) {
			// updateBaseOne, updateBaseTwo and updateSearchItem all take this same path on
			// Dispatchers.IO; searchItems numbers its results with the same 0 to 19 values this
			// routing accepts.
			updateItem(category, rowid, checked)
		}
	}

	// Sets the checked state of the base two item with the given rowid in the list of category.
	suspend fun updateBaseTwo(rowid: Int, category: Int, checked: Boolean) {
		withContext(Dispatchers.IO) {
			updateItem(category, rowid, checked)
		}
	}

	// Checks the gear part first, then the gear of its set follows: checked once all its parts are.
	suspend fun updateGearParts(rowid: Int, setId: Int, checked: Boolean) {
		valhallaDao.updateGearPartChecked(rowid, checked)
		valhallaDao.setCheckedInTransaction(rowid, setId, checked)
	}

	// Sets the checked state of a search result with the given rowid in the list of category.
	suspend fun updateSearchItem(rowid: Int, category: Int, checked: Boolean) {
		withContext(Dispatchers.IO) {
			updateItem(category, rowid, checked)
		}
	}

    // Routes the update to the DAO method for the item's category; unknown categories are ignored.
    private suspend fun updateItem(category: Int, rowid: Int, checked: Boolean) {
        // Each category number is mapped by hand to one DAO call, so renumbering a category means
        // editing this table.
        when (category) {
            0 -> valhallaDao.updateCategoryZeroItem(rowid, checked)
            1 -> valhallaDao.updateCategoryOneItem(rowid, checked)
            2 -> valhallaDao.updateCategoryTwoItem(rowid, checked)
            3 -> valhallaDao.updateCategoryThreeItem(rowid, checked)
            4 -> valhallaDao.updateCategoryFourItem(rowid, checked)
            5 -> valhallaDao.updateCategoryFiveItem(rowid, checked)
            6 -> valhallaDao.updateCategorySixItem(rowid, checked)
            // Categories 7, 8 and 16 make the same call, so they are not told apart here.
            7, 8, 16 -> valhallaDao.updateTypedCategoryItem(rowid, checked)
            9 -> valhallaDao.updateCategoryNineItem(rowid, checked)
            10 -> valhallaDao.updateCategoryTenItem(rowid, checked)
            11 -> valhallaDao.updateCategoryElevenItem(rowid, checked)
            12 -> valhallaDao.updateCategoryTwelveItem(rowid, checked)
            13 -> valhallaDao.updateCategoryThirteenItem(rowid, checked)
            14 -> valhallaDao.updateCategoryFourteenItem(rowid, checked)
            15 -> valhallaDao.updateCategoryFifteenItem(rowid, checked)
            17 -> valhallaDao.updateCategorySeventeenItem(rowid, checked)
            18 -> valhallaDao.updateCategoryEighteenItem(rowid, checked)
            19 -> valhallaDao.updateCategoryNineteenItem(rowid, checked)
        }
    }

    /**
     * Decrypts a Base64 backup string and marks every listed rowid checked; it never unchecks, so
     * rows checked on the device but absent from the backup stay checked. Steps run in order: the
     * pattern gate, decryption with key material from NativeHelper's companion, the loaded-data
     * check, then two Gson passes. Only a pattern mismatch or a failed check returns false;
     * Base64, cipher and Gson exceptions are not caught here and reach the caller.
     */
    suspend fun restoreData(encryptedBackup: String, crashlytics: FirebaseCrashlytics): Boolean {
        // Return early if backup code does not match regex pattern
        if (!backupPattern.matches(encryptedBackup)) return false

        // Cipher transformation, key and IV all come from NativeHelper's companion; the key and IV
        // strings become bytes through toByteArray, which uses UTF-8.
        val cipher = Cipher.getInstance(NativeHelper.getEncryptionString())
        val secretKeySpec = SecretKeySpec(NativeHelper.getKey().toByteArray(), "AES")
        val iv = NativeHelper.getIv().toByteArray()
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv))

        // NO_WRAP decoding agrees with backupPattern, which admits no line breaks, and
        // String(bytes) reads the decrypted bytes as UTF-8.
        val jsonData = String(Base64.decode(encryptedBackup.toByteArray(), Base64.NO_WRAP).let {
            cipher.doFinal(it)
        })

        // The check runs after decryption, so a backup that decrypts but meets no loaded checklist
        // returns false without writing anything.
        val isValid = validateBackup(crashlytics)
        // Gson fills only the fields JsonHelper declares, and a list absent from the text can come
        // out null, which the ?. calls below skip.
        val backupData = Gson().fromJson(jsonData, JsonHelper::class.java)
        return when (true) {
            isValid -> {
                // Each list goes to the same update method updateItem calls for that table, except
                // gear and gear parts, which use setGearChecked and updateGearPartChecked.
                backupData.achievement?.forEach { valhallaDao.updateCategoryFourItem(it.rowid, true) }
                backupData.danu?.forEach { valhallaDao.updateCategoryTwelveItem(it.rowid, true) }
                backupData.discoveryQuest?.forEach { valhallaDao.updateCategoryFifteenItem(it.rowid, true) }
                backupData.dlcQuest?.forEach { valhallaDao.updateTypedCategoryItem(it.rowid, true) }
                backupData.fish?.forEach { valhallaDao.updateCategoryFiveItem(it.rowid, true) }
                backupData.gear?.forEach { valhallaDao.setGearChecked(it.rowid, true) }
                backupData.gearPart?.forEach { valhallaDao.updateGearPartChecked(it.rowid, true) }
                backupData.hutItem?.forEach { valhallaDao.updateCategorySixItem(it.rowid, true) }
                backupData.locationActivity?.forEach { valhallaDao.updateCategoryOneItem(it.rowid, true) }
                backupData.mainQuest?.forEach { valhallaDao.updateCategoryZeroItem(it.rowid, true) }
                backupData.parisLocationActivity?.forEach { valhallaDao.updateCategoryFourteenItem(it.rowid, true) }
                backupData.parisQuest?.forEach { valhallaDao.updateCategoryThirteenItem(it.rowid, true) }
                backupData.templar?.forEach { valhallaDao.updateCategoryThreeItem(it.rowid, true) }
                backupData.wrathLocationActivity?.forEach { valhallaDao.updateCategoryElevenItem(it.rowid, true) }
                backupData.wrathQuest?.forEach { valhallaDao.updateCategoryNineItem(it.rowid, true) }
                backupData.wrathSideQuest?.forEach { valhallaDao.updateCategoryTenItem(it.rowid, true) }
                backupData.skyeActivity?.forEach { valhallaDao.updateCategorySeventeenItem(it.rowid, true) }
                backupData.dawnLocationActivity?.forEach { valhallaDao.updateCategoryNineteenItem(it.rowid, true) }
                backupData.dawnQuest?.forEach { valhallaDao.updateCategoryEighteenItem(it.rowid, true) }

                // The same text is parsed a second time into JsonHelperAlt and its sixteen lists
                // are applied the same way. Gson ignores keys a class does not declare, so each
                // pass applies only the lists its class names, and a rowid found by both passes is
                // set checked twice.
                val backupDataAlt = Gson().fromJson(jsonData, JsonHelperAlt::class.java)

                backupDataAlt.achievement?.forEach { valhallaDao.updateCategoryFourItem(it.rowid, true) }
                backupDataAlt.danu?.forEach { valhallaDao.updateCategoryTwelveItem(it.rowid, true) }
                backupDataAlt.discoveryQuest?.forEach { valhallaDao.updateCategoryFifteenItem(it.rowid, true) }
                backupDataAlt.dlcQuest?.forEach { valhallaDao.updateTypedCategoryItem(it.rowid, true) }
                backupDataAlt.fish?.forEach { valhallaDao.updateCategoryFiveItem(it.rowid, true) }
                backupDataAlt.gear?.forEach { valhallaDao.setGearChecked(it.rowid, true) }
                backupDataAlt.gearPart?.forEach { valhallaDao.updateGearPartChecked(it.rowid, true) }
                backupDataAlt.hutItem?.forEach { valhallaDao.updateCategorySixItem(it.rowid, true) }
                backupDataAlt.locationActivity?.forEach { valhallaDao.updateCategoryOneItem(it.rowid, true) }
                backupDataAlt.mainQuest?.forEach { valhallaDao.updateCategoryZeroItem(it.rowid, true) }
                backupDataAlt.parisLocationActivity?.forEach { valhallaDao.updateCategoryFourteenItem(it.rowid, true) }
                backupDataAlt.parisQuest?.forEach { valhallaDao.updateCategoryThirteenItem(it.rowid, true) }
                backupDataAlt.templar?.forEach { valhallaDao.updateCategoryThreeItem(it.rowid, true) }
                backupDataAlt.wrathLocationActivity?.forEach { valhallaDao.updateCategoryElevenItem(it.rowid, true) }
                backupDataAlt.wrathQuest?.forEach { valhallaDao.updateCategoryNineItem(it.rowid, true) }
                backupDataAlt.wrathSideQuest?.forEach { valhallaDao.updateCategoryTenItem(it.rowid, true) }

                true
            }
            // Backup code does conform to our identifiable structure, but is invalid for any other reason
            else -> {
                false
            }
        }
    }

    // A backup can only be restored into checklists that were loaded.
    private suspend fun validateBackup(crashlytics: FirebaseCrashlytics): Boolean {
        // A category zero total above 0 is taken as sign that the tables are populated; a null
        // percent counts as 0, so an empty table makes the restore return false and logs the
        // reason to Crashlytics.
        val loaded = (valhallaDao.getCategoryZeroPercent()?.total ?: 0) > 0
        if (!loaded) crashlytics.log("restore: no checklist data")
        return loaded
    }

    // NativeHelper's functions live in its companion.
    private fun NativeHelper.readDecryptedStream(stream: InputStream) = NativeHelper.readDecryptedStream(stream)

    private fun NativeHelper.encrypt(string: String) = NativeHelper.encrypt(string)

    /**
     * Gives CheckOffResetHelper's isChecked property call syntax, so
     * resetOrCheckOffIndividualLists can write isChecked() on each entry.
     */
    private fun CheckOffResetHelper.isChecked() = isChecked
}
