/*
 * Handles a FileNotFoundException during restore by recording it with fragment.crashlytics and
 * showing the user the shared could-not-read-file message.
 */
package me.brivoto.acvalhallaguide.ui.settings

import java.io.FileNotFoundException
import me.brivoto.acvalhallaguide.R

internal suspend fun showRestoreFileNotFoundError(
    fragment: BackupRestoreFragment,
    exception: FileNotFoundException
) {
    fragment.crashlytics.recordException(exception)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
