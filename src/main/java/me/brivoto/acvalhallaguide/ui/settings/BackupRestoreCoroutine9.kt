package me.brivoto.acvalhallaguide.ui.settings

import org.json.JSONException
import me.brivoto.acvalhallaguide.R

/**
 * org.json parse errors are handled here; Gson parse errors are handled separately.
 */
internal suspend fun BackupRestoreCoroutine9(
    fragment: BackupRestoreFragment,
    JSONException: JSONException
) {
    fragment.crashlytics.recordException(JSONException)
    fragment.showMessage(fragment.requireContext().getString(R.string.backup_restore_error_could_not_read_file))
}
