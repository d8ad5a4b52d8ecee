/*
 * Handles an IllegalBlockSizeException from decrypting a restore file by recording it with
 * fragment.crashlytics and showing the shared could-not-read-file message.
 */
package me.brivoto.acvalhallaguide.ui.settings

import javax.crypto.IllegalBlockSizeException
import me.brivoto.acvalhallaguide.R

internal suspend fun showRestoreIllegalBlockSizeError(
    fragment: BackupRestoreFragment,
    exception: IllegalBlockSizeException
) {
    fragment.crashlytics.recordException(exception)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
