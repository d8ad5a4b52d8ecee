package me.brivoto.acvalhallaguide.ui.settings

import me.brivoto.acvalhallaguide.R

/**
 * Argument errors get the same record-then-could-not-read-file handling as other failures.
 */
internal suspend fun BackupRestoreCoroutine6(
    fragment: BackupRestoreFragment,
    IllegalArgumentException: IllegalArgumentException
) {
    fragment.crashlytics.recordException(IllegalArgumentException)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
