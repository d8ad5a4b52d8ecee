/*
 * Builds a system document picker request for plain text files and hands it to the given launcher,
 * which receives the chosen document.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

internal class OpenDocumentAction(
    private val launcher: ActivityResultLauncher<Intent>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams.
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "text/plain"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/plain"))
        }
        launcher.launch(intent)
    }
}
