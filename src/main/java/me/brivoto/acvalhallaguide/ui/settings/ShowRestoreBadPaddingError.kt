/*
 * Handles a BadPaddingException during restore by recording it with fragment.crashlytics and then
 * showing the shared could-not-read-file message.
 */
package me.brivoto.acvalhallaguide.ui.settings

import javax.crypto.BadPaddingException
import me.brivoto.acvalhallaguide.R

internal suspend fun showRestoreBadPaddingError(
    fragment: BackupRestoreFragment,
    exception: BadPaddingException
) {
    // Recording comes first, so the report is kept even if showMessage fails.
    fragment.crashlytics.recordException(exception)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
