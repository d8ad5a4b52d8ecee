package me.brivoto.acvalhallaguide.db

import android.content.res.Resources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.brivoto.acvalhallaguide.helpers.NativeHelper

class InsertRepo(private val valhallaDao: ValhallaDao) {

    private val nativeHelper = NativeHelper()

    /**
     * Runs on the IO dispatcher. Any Exception is recorded to Crashlytics and not rethrown; the
     * result is then false.
     */
    suspend fun populateDb(crashlytics: FirebaseCrashlytics, resources: Resources) =
        withContext(Dispatchers.IO) {
            try {
                valhallaDao.populate(resources, nativeHelper)
            } catch (e: Exception) {
                crashlytics.recordException(e)
                false
            }
        }

}
