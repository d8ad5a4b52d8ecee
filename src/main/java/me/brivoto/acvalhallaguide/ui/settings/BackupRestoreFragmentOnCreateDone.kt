/*
 * Shows the restore-success string to the user through the fragment companion's showMessage
 * helper.
 */
package me.brivoto.acvalhallaguide.ui.settings

import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.ui.settings.BackupRestoreFragment.Companion.showMessage

internal fun BackupRestoreFragment.showDoneMessage() {
    showMessage(this, requireContext().getString(R.string.restoreSuccess))
}
