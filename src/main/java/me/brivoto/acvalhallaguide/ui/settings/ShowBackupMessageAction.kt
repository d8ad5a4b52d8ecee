package me.brivoto.acvalhallaguide.ui.settings

import kotlinx.coroutines.CoroutineScope
import me.brivoto.acvalhallaguide.R

/**
 * Shows the generic error string through the fragment's showMessage; the passed scope is not used.
 */
internal class ShowBackupMessageAction(
    private val fragment: BackupRestoreFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showMessage(fragment.resources.getString(R.string.err))
    }
}
