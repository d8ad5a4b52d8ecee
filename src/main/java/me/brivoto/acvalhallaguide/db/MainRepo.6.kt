package me.brivoto.acvalhallaguide.db

import android.content.res.Resources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.helpers.MainQuestExtraDetailHelper
import me.brivoto.acvalhallaguide.helpers.NativeHelper
import org.json.JSONArray
import org.json.JSONException
import kotlin.text.Regex

/**
 * Builds the quest detail hints by joining the quest name from the DAO with per-quest fields read
 * from a decrypted raw JSON resource. The raw file is chosen by owner.
 */
class MainRepo(private val nativeHelper: NativeHelper,
               private val valhallaDao: ValhallaDao,
               private val resources: Resources,
               private val regex: Regex) {

    /**
     * Returns the main hint, the sneak hint and the sneak flag for quest id under ownerId. Any
     * ownerId not matched below falls to the else branch. If the lookup fails with an index or
     * JSON error, both hints become the no-details text and the flag is false. Other exceptions,
     * including any from the DAO or resource lookups, reach the caller.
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
                    // Quest ids count from 1 and the JSON array from 0, so id 1 reads index 0. An
                    // id of 0 or past the array's end raises an index or JSON error, which the
                    // catches below turn into the fallback result.
                    val dlcQuestDetails = JSONArray(jsonString).getJSONObject(id - 1)

                    val dlcQuest = valhallaDao.getDlcQuestById(id)
                    val dlcName = dlcQuest.name
                    val dlcCostHit = dlcQuestDetails.getInt("c")
                    val dlcLinkDownHint = dlcQuestDetails.getString("l")
                    val dlcExtraHint = dlcQuestDetails.getString("g")
                    val empty = resources.getString(R.string.empty)
                    // The main and sneak hints use the same format string and differ only in the
                    // last argument. The main hint gets the empty string there, and the sneak hint
                    // gets field "i".
                    val detailHintTitle =
                        resources.getString(R.string.detail_hint_title_dlc, dlcName, dlcCostHit, dlcLinkDownHint, dlcExtraHint, empty)

                    val sneak = dlcQuestDetails.getBoolean("s")

                    val sneakDlcName = dlcQuest.name
                    val sneakDlcCostHit = dlcQuestDetails.getInt("c")
                    val sneakDlcLinkDownHint = dlcQuestDetails.getString("l")
                    val sneakDlcExtraHint = dlcQuestDetails.getString("g")
                    val sneakDlcIgnore = dlcQuestDetails.getString("i")
                    // The DLC format takes the extra "g" hint in place of villainName, so the
                    // argument order differs from detail_hint_title.
                    val actualSneakHint = resources
                        .getString(R.string.detail_hint_title_dlc, sneakDlcName, sneakDlcCostHit, sneakDlcLinkDownHint, sneakDlcExtraHint, sneakDlcIgnore)

                    MainQuestExtraDetailHelper(detailHintTitle, actualSneakHint, sneak)
                }
                9 -> { // Wrath quests
                    val inputStream = resources.openRawResource(R.raw.wrathofthedamned)
                    val jsonString = nativeHelper.readDecryptedStream(inputStream)
                    val wrathStoryQuestDetails = JSONArray(jsonString).getJSONObject(id - 1)

                    val wrathOfTheDamned = valhallaDao.deleteFishById(id)
                    val hints = wrathOfTheDamned.name
                    val costHit = wrathStoryQuestDetails.getInt("c")
                    val linkDownHint = wrathStoryQuestDetails.getString("l")
                    val empty = resources.getString(R.string.empty)
                    // The argument order must match the placeholders of detail_hint_title: name,
                    // villainName, cost, link, last slot.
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

                    val parisQuest = valhallaDao.getParisQuestById(id)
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
                // This branch reads no "c" field, so the Ragnarok JSON entries need not carry one.
                18 -> { // Ragnarok quests, hints carry no cost
                    val inputStream = resources.openRawResource(R.raw.ragnarok)
                    val jsonString = nativeHelper.readDecryptedStream(inputStream)
                    val ragnarokQuestDetails = JSONArray(jsonString).getJSONObject(id - 1)

                    val ragnarokQuest = valhallaDao.getRagnarokQuestById(id)
                    val ragnarokName = ragnarokQuest.name
                    val ragnarokLinkDownHint = ragnarokQuestDetails.getString("l")
                    val empty = resources.getString(R.string.empty)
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
                    // The else branch catches every ownerId not listed above, so adding an owner
                    // means adding a branch above this one.
                    val inputStream = resources.openRawResource(R.raw.legacyofthegreekgods)
                    val jsonString = nativeHelper.readDecryptedStream(inputStream)
                    val earthQuestDetails = JSONArray(jsonString).getJSONObject(id - 1)

                    val earthQuests = valhallaDao.deleteAchievementByIdOld(id)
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
            val noDetailsFoundFromStats = resources.getString(R.string.no_details_found_from_stats)
            val noDetailsFoundFromStats2 = resources.getString(R.string.no_details_found_from_stats)
            // Both hint slots show the same no-details text, and sneak is false, so the fallback
            // never reports a sneak hint.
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
        }
    }

}
