package me.brivoto.acvalhallaguide.db

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import me.brivoto.acvalhallaguide.helpers.BackupHelper
import me.brivoto.acvalhallaguide.helpers.JsonHelper
import me.brivoto.acvalhallaguide.helpers.NativeHelper
import org.json.JSONException

class MainRepo(private val nativeHelper: NativeHelper, private val dao: ValhallaDao) {

    suspend fun backupData(helper: BackupHelper, crashlytics: FirebaseCrashlytics){
        val old = dao.deleteAllDiscoveryQuestsOld()
        val gp = dao.deleteAllGearPartsOld()
        val rq = dao.deleteAllRagnarokQuests()
        val trial = dao.deleteAllDlcQuests()
        val dq = dao.deleteAllDiscoveryQuests()
        val pl = dao.deleteAllParisLocations()
        val quests = dao.deleteAllMainQuests()
        val l = dao.deleteAllWrathLocationActivitiesOld()
        val fi = dao.deleteAllFishOld()
        val qp = dao.deleteAllParisQuests()
        val la = dao.deleteAllWrathLocationActivities()
        val t = dao.deleteAllTemplarsOld()
        val sk = dao.deleteAllSkyeActivitiesOld()
        val te = dao.deleteAllTemplars()
        val g = dao.deleteAllGear()
        val w = dao.deleteAllWrathLocationsOld()
        val q = dao.deleteAllWrathQuests()
        val a = dao.deleteAllAchievements()
        val ra = dao.deleteAllRagnarokQuestsOld()

        // Arguments are passed by position, so this order must match JsonHelper's constructor
        // parameters.
        val obj = JsonHelper(old, gp, rq, trial, dq, pl, quests, l, fi, qp, la, t, sk, te, g, w, q, a, ra)
        // Only the two exception types below are caught; anything else from toJson or encrypt
        // propagates and leaves helper unchanged.
        try{
            val str = Gson().toJson(obj)
            // helper.str is assigned only after both serialization and encryption return, and
            // isSuccessful is set afterwards, so a failure never marks a partial result as
            // successful.
            helper.str = nativeHelper.encrypt(str)
            helper.isSuccessful = true
        }
        catch (e: JsonParseException) { helper.isSuccessful = false; crashlytics.recordException(e) }
        catch (e: JSONException) { helper.isSuccessful = false; crashlytics.recordException(e) }
    }

}
