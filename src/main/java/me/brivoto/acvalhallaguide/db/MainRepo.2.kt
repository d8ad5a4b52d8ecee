package me.brivoto.acvalhallaguide.db

import android.app.Application
import android.content.res.Resources

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.helpers.BackupHelper
import me.brivoto.acvalhallaguide.helpers.NativeHelper

import org.json.JSONArray
import org.json.JSONException

class MainRepo(app: Application) {
    val valhallaDao: ValhallaDao =
        ValhallaRoomDb.getInstance(app.applicationContext).valhallaDao()
    val nativeHelper = NativeHelper()
    val resources: Resources = app.resources
    /**
     * Matches any single character that is not an ASCII letter, a Latin-1 accented letter, an
     * apostrophe or a space. The ranges skip × and ÷, so those two also count as matches.
     */
    val regex = Regex("[^A-Za-zÀ-ÖØ-öø-ÿ' ]")
    /**
     * Whole-string test for Base64 form: groups of four from A-Z, a-z, 0-9, + and /, with an
     * optional last group padded by = or ==. An empty string also matches.
     */
    val regex2 = Regex("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?\$")

    /**
     * Reads and decrypts the db_info raw resource. On IOException the returned helper keeps its
     * defaults, an empty str and isSuccessful false.
     */
    suspend fun backupData(crashlytics: FirebaseCrashlytics): BackupHelper {
        var decryptedInfo: String? = null
        val backupHelper = BackupHelper()
        // Defaults are set first so that a failed read returns an empty, unsuccessful result
        // instead of whatever the helper starts with.
        backupHelper.str = ""
        backupHelper.isSuccessful = false
        // Opening the raw resource and decrypting it are blocking calls, so they run on the IO
        // dispatcher, not on the caller's thread.
        withContext(Dispatchers.IO) {
            try {
                val resourceStream = resources.openRawResource(R.raw.db_info)
                decryptedInfo = nativeHelper.readDecryptedStream(resourceStream)
                // A null result still counts as a success and is stored as an empty string.
                backupHelper.str = decryptedInfo ?: ""
                backupHelper.isSuccessful = true
            } catch (e: IOException) {
                // The key is set before recordException so that it is attached to this report.
                crashlytics.setCustomKey("module", "MainActivity")
                crashlytics.recordException(e)
            }
        }
        return backupHelper
    }

    /**
     * Builds the extra detail text for one entry. categoryExtra picks both the raw JSON file and
     * the DAO lookup, and id is the 1-based position of the entry in that file. Categories with no
     * branch get the break_line string.
     */
    suspend fun getAllExtraDetails(
        categoryExtra: Int,
        id: Int,
        location: String,
        faction2: String,
        firebaseCrashlytics: FirebaseCrashlytics
    ): String {
        // Only array index and JSON errors are caught below and turned into loading_error. Any
        // other exception, such as a missing resource, a decryption failure or a DAO error,
        // reaches the caller.
        try {
            when (categoryExtra) {
                1 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.val_quests_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    // The ids are 1-based while JSONArray is 0-based, so id 1 reads index 0. An id
                    // of 0, or one past the array length, ends up in one of the catches below.
                    // Every other branch uses the same offset.
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.deleteMainQuestByIdOld(id)
                    // The argument order has to match the placeholders in quest_extra_detail5.
                    // Categories 11, 14 and 19 reuse this format with the same order.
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
                    val configData = valhallaDao.deleteSkyeActivityByIdAgain(id)
                    // Uses the same format as category 6, so those two branches must keep their
                    // argument order in step.
                    return resources.getString(R.string.quest_extra_detail6, configData.name, location, item.getString("i"))
                }
                3 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.val_templar_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.setDiscoveryQuestCompleted(id)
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
                    val configData = valhallaDao.deleteParisQuestById(id)
                    return resources.getString(R.string.quest_extra_detail4, configData.name, location, configData.description, item.getString("i"))
                }
                5 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.val_fish_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.deleteDlcQuestById(id)
                    // This format takes only the name and three JSON fields; location and faction2
                    // are not used.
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
                    val configData = valhallaDao.setWrathSideQuestDone(id)
                    return resources.getString(R.string.quest_extra_detail6, configData.name, location, item.getString("i"))
                }
                10 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.wrath_quest_activity_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.deleteDiscoveryQuestByIdOld(id)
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
                    val configData = valhallaDao.deleteFishByIdOld(id)
                    return resources.getString(R.string.quest_extra_detail5, configData.name, faction2, configData.type, location, item.getString("i"))
                }
                12 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.val_danu_quests_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.deleteAchievementById(id)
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
                    val configData = valhallaDao.deleteGearPartById(id)
                    return resources.getString(R.string.quest_extra_detail5, configData.name, faction2, configData.type, location, item.getString("i"))
                }
                15 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.paris_quest_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.getGearPartCount(id)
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
                    val configData = valhallaDao.deleteWrathLocationById(id)
                    // Only the name, the type and the "i" field are passed here; location is not
                    // included.
                    return resources.getString(R.string.quest_extra_detail3, configData.name, configData.type, item.getString("i"))
                }
                19 -> {
                    //extra detail
                    val resourceStream = resources.openRawResource(R.raw.ragnarok_location_extra)
                    val json = nativeHelper.readDecryptedStream(resourceStream)
                    val jsonArray = JSONArray(json)
                    val item = jsonArray.getJSONObject(id - 1)
                    val configData = valhallaDao.setFishCaught(id)
                    return resources.getString(R.string.quest_extra_detail5, configData.name, faction2, configData.type, location, item.getString("i"))
                }
                else -> {
                    // Covers every category without its own branch, including 7 to 9, 13, 16 and
                    // 18.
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
        }
    }
}
