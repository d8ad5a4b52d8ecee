package me.brivoto.acvalhallaguide.db

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MainRepo(val ariProgressCounterDao: AriProgressCounterDao, val ariQuestDao: AriQuestDao,
               val application: Application, private val mainActivityLiveData: MainActivityLiveData,
			   val valhallaDao: ValhallaDao) {

	// Clears all stored progress; any failure is recorded and reported as false.
	suspend fun resetAll(crashlytics: FirebaseCrashlytics): Boolean {
		// Steps run one after another; if one throws, the resets before it stay applied, the later
		// ones are skipped, and false is returned.
		return try {
			valhallaDao.setAllDlcQuestsDone(false)
			valhallaDao.setAllMainQuestsCompleted(false)
			// IntArray(9) { it } passes ids 0 through 8.
			valhallaDao.setGearPartsOwned(IntArray(9) {it}, false)
			valhallaDao.deleteAllLocationActivitiesAgain()
			valhallaDao.setAllFishCaught(false)
			// Both id arrays hold 0 through 9.
			valhallaDao.updateGearPartStates(IntArray(10) {it},
				IntArray(10) {it},
				booleanArrayOf(true, false), false)
			valhallaDao.setAllLocationActivitiesDone(false)
			valhallaDao.setAllWrathQuestsDone(false)
			// Fish flag 2 is cleared further down, after the hut items.
			valhallaDao.setFishCaughtFlag(0, false)
			valhallaDao.setFishCaughtFlag(1, false)
			valhallaDao.setAllRagnarokLocationsDone(false)
			valhallaDao.setAllDiscoveryQuestsDone(false)
			valhallaDao.setAllParisLocationsDone(false)
			valhallaDao.setAllRagnarokQuestsDone(false)
			valhallaDao.setAllWrathSideQuestsDone(false)
			valhallaDao.setAllGearPartsChecked(false)
			valhallaDao.setAllHutItemsOwned(false)
			valhallaDao.setFishCaughtFlag(2, false)
			valhallaDao.setAllTemplarsDefeated(false)
			valhallaDao.setAllDanuTemplarsDefeated(false)
			valhallaDao.setAllSkyeActivitiesDone(false)
			true
		} catch (e: Exception) {
			crashlytics.recordException(e)
			false
		}
	}
}
