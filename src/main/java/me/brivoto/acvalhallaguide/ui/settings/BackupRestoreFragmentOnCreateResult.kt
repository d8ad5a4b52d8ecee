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
import org.json.JSONException

internal suspend fun BackupRestoreFragment.handleBackupResult(result: ActivityResult?) {
    // A cancelled picker gives no result data, so nothing is written and no message is shown.
    val data: Intent = result?.data ?: return

    try {
        // Descriptor and stream are both closed by use, even when an exception escapes.
        contentResolver.openFileDescriptor(data.data!!, "w")?.use {
            FileOutputStream(it.fileDescriptor).use { outStream ->
                val helper: BackupHelper = mainViewModel.backupData(crashlytics)
                // Checked before writing, so a failed backup writes no bytes and ends in the
                // CustomBackupException handler.
                if (!helper.isSuccessful) {
                    throw CustomBackupException("fail")
                }
                outStream.write(helper.str.toByteArray())
                outStream.close()
            }
        }

        // Every report switches to Dispatchers.Main, whatever dispatcher this runs on.
        withContext(Dispatchers.Main) {
            reportBackupSaved(this@handleBackupResult)
        }
    } catch (e: FileNotFoundException) {
        withContext(Dispatchers.Main) {
            reportFileNotFound(this@handleBackupResult, e)
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            reportIoError(this@handleBackupResult, e)
        }
    } catch (e: CustomBackupException) {
        withContext(Dispatchers.Main) {
            reportBackupFailure(this@handleBackupResult, e)
        }
    } catch (e: IllegalArgumentException) {
        withContext(Dispatchers.Main) {
            reportInvalidArgument(this@handleBackupResult, e)
        }
    } catch (e: JSONException) {
        withContext(Dispatchers.Main) {
            crashlytics.recordException(e)
            showMessage(this@handleBackupResult, requireContext().getString(R.string.restoreError))
        }
    } catch (e: BadPaddingException) {
        withContext(Dispatchers.Main) {
            reportBadPadding(this@handleBackupResult, e)
        }
    } catch (e: JsonParseException) {
        withContext(Dispatchers.Main) {
            reportJsonParseError(this@handleBackupResult, e)
        }
    } catch (e: IndexOutOfBoundsException) {
        withContext(Dispatchers.Main) {
            crashlytics.recordException(e)
            showMessage(this@handleBackupResult, requireContext().getString(R.string.restoreError))
        }
    }
}
