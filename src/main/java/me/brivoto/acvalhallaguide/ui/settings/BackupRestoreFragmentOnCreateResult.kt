/*
 * Writes the view model's backup text to the document the user picked, then reports the outcome on
 * the main thread. The result's Intent supplies the target URI, which is opened in write mode
 * through the content resolver. backupData produces a BackupHelper, and its str is written out as
 * bytes. Each caught exception type maps to its own action class or to a generic restore-error
 * message. All of these run on Dispatchers.Main because they touch the UI.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.google.gson.JsonParseException
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.crypto.BadPaddingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.helpers.BackupHelper
import me.brivoto.acvalhallaguide.helpers.CustomBackupException
import me.brivoto.acvalhallaguide.ui.settings.BackupRestoreFragment.Companion.showMessage
import org.json.JSONException

internal suspend fun BackupRestoreFragment.handleBackupResult(result: ActivityResult?) {
    // A null result or a result with no data Intent makes the function return without writing or
    // showing anything.
    val data: Intent = result?.data ?: return

    try {
        // If the resolver returns no descriptor, the use block is skipped and the success action
        // below still runs.
        contentResolver.openFileDescriptor(data.data!!, "w")?.use {
            FileOutputStream(it.fileDescriptor).use { outStream ->
                val helper: BackupHelper = mainViewModel.backupData(crashlytics)
                // An unsuccessful backup stops before any bytes are written, and the thrown
                // exception lands in the CustomBackupException branch.
                if (!helper.isSuccessful) {
                    throw CustomBackupException("fail")
                }
                outStream.write(helper.str.toByteArray())
                outStream.close()
            }
        }

        withContext(Dispatchers.Main) {
            ShowMessageAction(this@handleBackupResult).invoke()
        }
    } catch (e: FileNotFoundException) {
        withContext(Dispatchers.Main) {
            ShowFileNotFoundErrorAction(this@handleBackupResult, e).invoke()
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            ShowIoErrorAction(this@handleBackupResult, e).invoke()
        }
    } catch (e: CustomBackupException) {
        withContext(Dispatchers.Main) {
            ShowCustomBackupErrorAction(this@handleBackupResult, e).invoke()
        }
    } catch (e: IllegalArgumentException) {
        withContext(Dispatchers.Main) {
            ShowIllegalArgumentErrorAction(this@handleBackupResult, e).invoke()
        }
    } catch (e: JSONException) {
        withContext(Dispatchers.Main) {
            // JSON errors get no dedicated action; they are recorded and then shown with the
            // generic restore-error text.
            crashlytics.recordException(e)
            showMessage(this@handleBackupResult, requireContext().getString(R.string.restoreError))
        }
    } catch (e: BadPaddingException) {
        withContext(Dispatchers.Main) {
            ShowBadPaddingErrorAction(this@handleBackupResult, e).invoke()
        }
    } catch (e: JsonParseException) {
        withContext(Dispatchers.Main) {
            ShowJsonParseErrorAction(this@handleBackupResult, e).invoke()
        }
    } catch (e: IndexOutOfBoundsException) {
        withContext(Dispatchers.Main) {
            // Index errors are handled the same way as JSONException: recorded first, then shown
            // with the generic restore-error text.
            crashlytics.recordException(e)
            showMessage(this@handleBackupResult, requireContext().getString(R.string.restoreError))
        }
    }
}
