package me.brivoto.acvalhallaguide.models

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.brivoto.acvalhallaguide.db.InsertRepo
import me.brivoto.acvalhallaguide.db.ValhallaRoomDb

/**
 * Holds the DB population result for the splash screen.
 */
class SplashScreenViewModel(app: Application) : AndroidViewModel(app) {

    private val application = app
    /**
     * Uses the application context so the database instance does not keep an Activity alive.
     */
    private val valhallaDb = ValhallaRoomDb.getInstance(getApplication<Application>().applicationContext)
    private val insertRepo = InsertRepo(valhallaDb.getValhallaDao())
    // populate DB status: -1 for error, 0 for do nothing, 24 for all good.
    val resultLiveData = MutableLiveData<Int>(0)

    /**
     * Starts inserting into the room DB on the given scope and posts the result to [resultLiveData].
     * Errors are reported to the given Crashlytics instance.
     */
    fun populateDb(scope: LifecycleCoroutineScope, valhallaCrashlytics: FirebaseCrashlytics) {

        // Runs on Main because resultLiveData.value may only be set from the main thread.
        scope.launch(Dispatchers.Main) {
            if (insertRepo.populateDb(valhallaCrashlytics, application.resources)) {
                // success return
                resultLiveData.value = 24
            } else {
                // populateDb failed return
                resultLiveData.value = -1
            }

        }

    }

}
