/*
 * Handles clicks from the backup, restore and check-off screens. Before a file picker is launched,
 * it checks whether external storage is available. The case chosen at construction also fixes the
 * concrete fragment type the click expects. Backup and restore first show the progress indicator,
 * then either report a storage error through showMessage or launch the matching action on the
 * fragment's lifecycleScope.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brivoto.acvalhallaguide.R

// case 0: backup, case 1: restore, otherwise: close the check off screen
class SettingsClickListener(private val case: Int, private val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            0 -> {
                // For cases 0 and 1 the fragment must be a BackupRestoreFragment, or the cast
                // throws ClassCastException. The binding!! below throws if the view has already
                // been destroyed.
                with(fragment as BackupRestoreFragment) {
                    binding!!.progressIndicator.visibility = View.VISIBLE
                    // Backup accepts only MEDIA_MOUNTED, the writable state.
                    // MEDIA_MOUNTED_READ_ONLY leads to the error message.
                    if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED)
                        showMessage(resources.getString(R.string.mediaStorageError))
                    else {
                        // The launcher is read from the fragment before the coroutine starts, and
                        // that instance is passed to CreateBackupFileAction.
                        val launcher = createBackupLauncher
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            CreateBackupFileAction(fragment, launcher).invoke()
                        }
                    }
                }
            }
            1 -> {
                with(fragment as BackupRestoreFragment) {
                    binding!!.progressIndicator.visibility = View.VISIBLE
                    // Restore also accepts MEDIA_MOUNTED_READ_ONLY, so a read-only card still
                    // leads to the document picker rather than the error.
                    if (!setOf<String?>(
                            Environment.MEDIA_MOUNTED,
                            Environment.MEDIA_MOUNTED_READ_ONLY
                        ).contains(Environment.getExternalStorageState())
                    )
                        showMessage(resources.getString(R.string.mediaStorageError))
                    else {
                        val launcher = restoreBackupLauncher
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            OpenDocumentAction(launcher).invoke(this)
                        }
                    }
                }
            }
            else -> with(fragment as CheckOffResetFragment) { requireActivity().onBackPressed() }
        }
    }
}
