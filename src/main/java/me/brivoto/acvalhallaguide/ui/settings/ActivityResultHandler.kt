/*
 * Receives activity results for backup and restore and hands each one to work launched on the
 * fragment's lifecycleScope, so that work is tied to the fragment's lifecycle and is cancelled
 * with it. The fragment and case are fixed at construction, and every result that instance
 * receives takes the same branch.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A case of 0 routes results to handleBackupResult and ShowBackupMessageAction, any other case to
 * restoreBackupResult and showNoBackupFileMessage. OK results run on IO, canceled ones on Main. Any
 * other result code is ignored.
 */
class ActivityResultHandler(private val fragment: BackupRestoreFragment, private val case: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (case) {
            0 -> {
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        // The success path runs on Dispatchers.IO, which keeps handleBackupResult
                        // off the main thread. The canceled path below launches on
                        // Dispatchers.Main instead.
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            fragment.handleBackupResult(result)
                        }
                    }
                    Activity.RESULT_CANCELED ->
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            ShowBackupMessageAction(fragment).invoke(this)
                        }
                }
            }
            else -> {
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            // Unlike case 0, this path calls a top-level function and passes the
                            // fragment in explicitly.
                            restoreBackupResult(result, fragment)
                        }
                    }
                    Activity.RESULT_CANCELED ->
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            showNoBackupFileMessage(fragment)
                        }
                }
            }
        }
    }
}
