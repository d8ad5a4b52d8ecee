package me.brivoto.acvalhallaguide.ui.settings

import com.google.gson.JsonParseException
import me.brivoto.acvalhallaguide.R

/**
 * Gson parse failures are recorded, then shown as the could-not-read-file message.
 */
internal suspend fun BackupRestoreCoroutine11(
    fragment: BackupRestoreFragment,
    JsonParseException: JsonParseException
) {
    fragment.crashlytics.recordException(JsonParseException)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
