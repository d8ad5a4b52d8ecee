/*
 * Handles a general restore failure, which has no exception object, by logging a fixed line and
 * showing the could-not-read-file message.
 */
package me.brivoto.acvalhallaguide.ui.settings

import me.brivoto.acvalhallaguide.R

internal suspend fun showRestoreFailedError(
    fragment: BackupRestoreFragment
) {
    // This is a text log rather than recordException, because no exception is passed in.
    fragment.crashlytics.log("Problem restoring data")

    val errorMessage = fragment.requireContext()
        .getString(R.string.backup_restore_error_could_not_read_file)

    fragment.showMessage(errorMessage)
}
