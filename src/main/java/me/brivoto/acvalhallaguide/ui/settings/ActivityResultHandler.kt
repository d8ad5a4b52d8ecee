package me.brivoto.acvalhallaguide.ui.settings

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A case of 0 routes results to the BackupRestoreOnCreate11/12 pair, and any other case routes
 * them to 21/22. OK results are handled on the IO dispatcher and canceled results on Main. Any
 * other result code is ignored.
 */
class ActivityResultHandler(private val fragment: BackupRestoreFragment, private val case: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (case) {
            0 -> {
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            BackupRestoreOnCreate11(result, fragment)
                        }
                    }
                    Activity.RESULT_CANCELED ->
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            BackupRestoreOnCreate12(fragment)
                        }
                }
            }
            else -> {
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            BackupRestoreOnCreate21(result, fragment)
                        }
                    }
                    Activity.RESULT_CANCELED ->
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            BackupRestoreOnCreate22(fragment)
                        }
                }
            }
        }
    }
}
