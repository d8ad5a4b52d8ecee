/*
 * Handles a Gson JsonParseException caught while restoring. It records the exception to
 * Crashlytics, then shows the backup_restore_failure string through
 * BackupRestoreFragment.showMessage, hiding the progress indicator.
 */
package me.brivoto.acvalhallaguide.ui.settings

import com.google.gson.JsonParseException

import me.brivoto.acvalhallaguide.R

class ShowJsonParseErrorAction(
    private val fragment: BackupRestoreFragment,
    private val error: JsonParseException,
) {
    operator fun invoke() {
        fragment.crashlytics.recordException(error)
        val failureMessage = fragment.resources.getString(
            R.string.backup_restore_failure
        )
        BackupRestoreFragment.showMessage(fragment, failureMessage)
    }
}
