/*
 * Builds a request for the system create-document screen (the action string equals
 * Intent.ACTION_CREATE_DOCUMENT) for one openable plain-text file. It suggests
 * MainViewModel.getBackupFileName as the title and starts the request through the launcher it is
 * given, which the fragment supplies as createBackupLauncher.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import me.brivoto.acvalhallaguide.models.MainViewModel

class CreateBackupFileAction(
    private val fragment: BackupRestoreFragment,
    private val launcher: ActivityResultLauncher<Intent>,
) {
    suspend operator fun invoke() {
        val intent = Intent("android.intent.action.CREATE_DOCUMENT").apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "text/plain"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/plain"))
            putExtra(Intent.EXTRA_TITLE, MainViewModel.getBackupFileName())
        }
        launcher.launch(intent)
    }
}
