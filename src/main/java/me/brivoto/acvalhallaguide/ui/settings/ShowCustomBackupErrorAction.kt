/*
 * Handles a CustomBackupException caught while restoring. It logs the exception to Crashlytics and
 * then shows the shared backup_restore_failure toast through the fragment's companion showMessage,
 * which hides the progress indicator.
 */
package me.brivoto.acvalhallaguide.ui.settings

import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.helpers.CustomBackupException

class ShowCustomBackupErrorAction(
    private val fragment: BackupRestoreFragment,
    private val error: CustomBackupException,
) {
    operator fun invoke() {
        fragment.crashlytics.recordException(error)
        val failureMessage = fragment.resources.getString(
            R.string.backup_restore_failure
        )
        BackupRestoreFragment.showMessage(fragment, failureMessage)
    }
}
