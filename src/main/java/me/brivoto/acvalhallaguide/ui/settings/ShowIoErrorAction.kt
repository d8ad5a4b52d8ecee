/*
 * Handles an IOException from writing or reading a backup. It records the exception to Crashlytics
 * and then shows the backup_restore_failure toast through the companion showMessage.
 */
package me.brivoto.acvalhallaguide.ui.settings

import java.io.IOException

import me.brivoto.acvalhallaguide.R

class ShowIoErrorAction(
    private val fragment: BackupRestoreFragment,
    private val error: IOException,
) {
    operator fun invoke() {
        fragment.crashlytics.recordException(error)
        val failureMessage = fragment.resources.getString(
            R.string.backup_restore_failure
        )
        BackupRestoreFragment.showMessage(fragment, failureMessage)
    }
}
