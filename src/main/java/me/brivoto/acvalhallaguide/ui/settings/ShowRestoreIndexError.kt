/*
 * Handles an IndexOutOfBoundsException during restore by recording it, then showing the user the
 * shared could-not-read-file message.
 */
package me.brivoto.acvalhallaguide.ui.settings

import me.brivoto.acvalhallaguide.R

internal suspend fun showRestoreIndexError(
    fragment: BackupRestoreFragment,
    exception: IndexOutOfBoundsException
) {
    fragment.crashlytics.recordException(exception)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
