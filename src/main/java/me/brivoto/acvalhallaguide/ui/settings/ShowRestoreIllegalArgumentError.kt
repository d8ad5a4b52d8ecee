/*
 * Handles an IllegalArgumentException raised while restoring by recording it and then showing the
 * shared could-not-read-file message.
 */
package me.brivoto.acvalhallaguide.ui.settings

import me.brivoto.acvalhallaguide.R

internal suspend fun showRestoreIllegalArgumentError(
    fragment: BackupRestoreFragment,
    exception: IllegalArgumentException
) {
    fragment.crashlytics.recordException(exception)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
