package me.brivoto.acvalhallaguide.ui.settings

import java.io.FileNotFoundException
import me.brivoto.acvalhallaguide.R

/**
 * A missing file gets the could-not-read-file message, not the no-backup one.
 */
internal suspend fun BackupRestoreCoroutine3(
    fragment: BackupRestoreFragment,
    FileNotFoundException: FileNotFoundException
) {
    fragment.crashlytics.recordException(FileNotFoundException)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
