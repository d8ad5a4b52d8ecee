/*
 * Shows the backup_restore_restart_message string as a toast. writeContentToUri runs it in its
 * finally block, after any error toast.
 */
package me.brivoto.acvalhallaguide.ui.settings

import me.brivoto.acvalhallaguide.R

class ShowMessageAction(private val fragment: BackupRestoreFragment) {
    operator fun invoke() {
        val restoreMessage = fragment.resources.getString(
            R.string.backup_restore_restart_message
        )
        BackupRestoreFragment.showMessage(fragment, restoreMessage)
    }
}
