/*
 * Handles a BadPaddingException caught during restore. It records the exception to Crashlytics,
 * then shows the backup_restore_failure string through BackupRestoreFragment.showMessage, which
 * also hides the progress indicator.
 */
package me.brivoto.acvalhallaguide.ui.settings

import javax.crypto.BadPaddingException

import me.brivoto.acvalhallaguide.R

class ShowBadPaddingErrorAction(
    private val fragment: BackupRestoreFragment,
    private val error: BadPaddingException,
) {
    operator fun invoke() {
        fragment.crashlytics.recordException(error)
        val failureMessage = fragment.resources.getString(
            R.string.backup_restore_failure
        )
        BackupRestoreFragment.showMessage(fragment, failureMessage)
    }
}
