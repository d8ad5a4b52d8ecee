package me.brivoto.acvalhallaguide.ui.settings

import me.brivoto.acvalhallaguide.R

/**
 * requireContext throws when the fragment is detached, so call only while attached.
 */
internal fun BackupRestoreFragment.showDoneMessage() {
    showMessage(this, requireContext().getString(R.string.restoreSuccess))
}
