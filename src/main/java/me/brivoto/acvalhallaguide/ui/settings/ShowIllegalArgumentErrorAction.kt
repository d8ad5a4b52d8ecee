/*
 * Handles an IllegalArgumentException from either backup direction. It records the exception to
 * Crashlytics and shows the backup_restore_failure toast through
 * BackupRestoreFragment.showMessage.
 */
package me.brivoto.acvalhallaguide.ui.settings

import me.brivoto.acvalhallaguide.R

class ShowIllegalArgumentErrorAction(
    private val fragment: BackupRestoreFragment,
    private val error: IllegalArgumentException,
) {
    operator fun invoke() {
        fragment.crashlytics.recordException(error)
        val failureMessage = fragment.resources.getString(
            R.string.backup_restore_failure
        )
        BackupRestoreFragment.showMessage(fragment, failureMessage)
    }
}
