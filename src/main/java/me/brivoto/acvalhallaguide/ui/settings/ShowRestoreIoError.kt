package me.brivoto.acvalhallaguide.ui.settings

import java.io.IOException
import me.brivoto.acvalhallaguide.R

/**
 * I/O errors are recorded before the user sees the could-not-read-file message.
 */
internal suspend fun showRestoreIoError(
    fragment: BackupRestoreFragment,
    exception: IOException
) {
    fragment.crashlytics.recordException(exception)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
