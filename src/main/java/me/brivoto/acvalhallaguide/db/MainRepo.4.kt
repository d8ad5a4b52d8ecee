package me.brivoto.acvalhallaguide.db

import android.content.res.Resources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.helpers.BaseGearPart
import me.brivoto.acvalhallaguide.helpers.GearPartWithDetails
import me.brivoto.acvalhallaguide.helpers.NativeHelper
import org.json.JSONArray
import org.json.JSONException

class MainRepo(
    val nativeHelper: NativeHelper,
    val valhallaDao: ValhallaDao,
    val resources: Resources,
    val regex: Regex
) {
    // Loads the gear parts for the given id and pairs each with its name and image entry from the
    // raw JSON resource. On failure the error is recorded and an empty placeholder entry is appended.
    suspend fun getExtraDetailGearParts(gearPartId: Int, crashlytics: FirebaseCrashlytics): List<GearPartWithDetails?> {
        // Entries added before a failure are kept, with one placeholder appended after them; an
        // empty query result returns an empty list.
        val listToReturn = mutableListOf<GearPartWithDetails?>()
        try {
            val listOfGearParts: List<BaseGearPart> = valhallaDao.deleteRagnarokQuestById(gearPartId)
            val listSize = listOfGearParts.count()
            val inputStream = resources.openRawResource(R.raw.aha)
            val json = nativeHelper.readDecryptedStream(inputStream)
            val jsonArray = JSONArray(json)
            for (i in 0 until listSize) {
                // rowid is 1-based while the JSON array is 0-based, so rowid 1 reads element 0; a
                // rowid of 0 or past the array end fails here.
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
            listToReturn.add(GearPartWithDetails(BaseGearPart(0, 0, false), "", ""))
        } catch (e: IndexOutOfBoundsException) {
            crashlytics.recordException(e)
            listToReturn.add(GearPartWithDetails(BaseGearPart(0, 0, false), "", ""))
        } catch (e: JSONException) {
            crashlytics.recordException(e)
            listToReturn.add(GearPartWithDetails(BaseGearPart(0, 0, false), "", ""))
        }
        return listToReturn
    }

}
