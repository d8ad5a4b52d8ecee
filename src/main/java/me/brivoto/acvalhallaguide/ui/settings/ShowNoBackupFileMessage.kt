/*
 * Looks up the no-backup-file string from the fragment's resources and shows it through the
 * fragment's showMessage.
 */
package me.brivoto.acvalhallaguide.ui.settings

import me.brivoto.acvalhallaguide.R

internal suspend fun showNoBackupFileMessage(
    fragment: BackupRestoreFragment,
) {

    // requireContext throws if the fragment is detached, so this must run while it is attached.
    val noBackupMessage = fragment.requireContext().getString(R.string.backup_restore_error_no_backup_file)

    fragment.showMessage(noBackupMessage)
}
