/*
 * Handles one restore failure on the given BackupRestoreFragment, using its crashlytics field and
 * its suspend showMessage.
 */
package me.brivoto.acvalhallaguide.ui.settings

import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.helpers.CustomBackupException

/**
 * CustomBackupException is recorded, then shown as the could-not-read-file message.
 */
internal suspend fun showRestoreCustomBackupError(
    fragment: BackupRestoreFragment,
    exception: CustomBackupException
) {
    fragment.crashlytics.recordException(exception)
    // requireContext throws if the fragment is detached, and by then the exception is already
    // recorded.
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
