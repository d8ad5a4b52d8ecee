/*
 * Handles a FileNotFoundException from either writing or reading a backup. It records the
 * exception to Crashlytics, then shows the backup_restore_failure string through
 * BackupRestoreFragment.showMessage.
 */
package me.brivoto.acvalhallaguide.ui.settings

import java.io.FileNotFoundException

import me.brivoto.acvalhallaguide.R

class ShowFileNotFoundErrorAction(
    private val fragment: BackupRestoreFragment,
    private val error: FileNotFoundException,
) {
    operator fun invoke() {
        fragment.crashlytics.recordException(error)
        val failureMessage = fragment.resources.getString(
            R.string.backup_restore_failure
        )
        BackupRestoreFragment.showMessage(fragment, failureMessage)
    }
}
