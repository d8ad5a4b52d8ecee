/*
 * Handles a Gson JsonParseException during restore by recording it with fragment.crashlytics, then
 * showing the user the shared could-not-read-file message.
 */
package me.brivoto.acvalhallaguide.ui.settings

import com.google.gson.JsonParseException
import me.brivoto.acvalhallaguide.R

internal suspend fun showRestoreJsonParseError(
    fragment: BackupRestoreFragment,
    exception: JsonParseException
) {
    fragment.crashlytics.recordException(exception)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
