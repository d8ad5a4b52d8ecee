/*
 * Wires the fragment's backup and restore buttons to its startBackup and startRestore methods; the
 * passed scope is not used.
 */
package me.brivoto.acvalhallaguide.ui.settings

import kotlinx.coroutines.CoroutineScope

internal class BindBackupButtonsAction(
    private val fragment: BackupRestoreFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The non-null assertion throws if the fragment's binding is null when this runs.
        fragment.binding!!.backupButton.setOnClickListener { fragment.startBackup() }
        fragment.binding!!.restoreButton.setOnClickListener { fragment.startRestore() }
    }
}
