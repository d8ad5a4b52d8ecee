/*
 * Handles an org.json JSONException during restore by recording it with fragment.crashlytics and
 * showing the shared could-not-read-file message.
 */
package me.brivoto.acvalhallaguide.ui.settings

import org.json.JSONException
import me.brivoto.acvalhallaguide.R

internal suspend fun showRestoreJsonError(
    fragment: BackupRestoreFragment,
    exception: JSONException
) {
    fragment.crashlytics.recordException(exception)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
