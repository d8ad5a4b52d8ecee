/*
 * Restores app data from a backup file the user picked, given as an activity result. The file's
 * URI gets persistent read and write permission, a metadata query confirms it has a row with a
 * size, and its bytes are read in full and decoded as UTF-8 text. That text goes to the main view
 * model's restoreData. Each outcome, and each caught exception type, leads to its own message,
 * shown on the main thread.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.content.Intent
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import com.google.gson.JsonParseException
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.brivoto.acvalhallaguide.helpers.CustomBackupException
import org.json.JSONException

suspend fun restoreBackupResult(activityResult: ActivityResult?, fragment: BackupRestoreFragment) {
    val data = activityResult?.data

    // A cancelled picker delivers no Intent, so the function returns without showing anything.
    data ?: return

    val uri = data.data
    val contentResolver = fragment.contentResolver

    contentResolver.takePersistableUriPermission(
        data.data!!,
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
    )
    try {
        // A null cursor skips this check; a cursor with no rows means the file is empty.
        fragment.contentResolver.query(data.data!!, null, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) {
                throw CustomBackupException("empty file")
            }
            val columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (cursor.isNull(columnIndex)) {
                throw CustomBackupException("could not read file contents")
            }
        }

        // If the resolver returns a null stream, the block is skipped and no message is shown.
        fragment.contentResolver.openInputStream(uri!!)?.use { inputStream ->
            val outputStream =
                ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, inputStream.available()))
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var read: Int

            // read returns -1 at end of stream, which ends the loop; each pass appends only the
            // bytes actually read.
            while (inputStream.read(buffer).also { read = it } >= 0) {
                outputStream.write(buffer, 0, read)
            }

            val rawData = outputStream.toByteArray()
            val backupText = String(rawData, StandardCharsets.UTF_8)

            // A file holding only whitespace is rejected here and reported through the
            // CustomBackupException handler.
            if (backupText.isBlank()) {
                throw CustomBackupException("fail")
            }

            // A false result means the text was read but could not be restored, and it gets the
            // generic failure message.
            val restored =
                fragment.mainViewModel.restoreData(backupText, fragment.crashlytics)

            if (restored) {
                // The UI messages are switched onto the main thread, since this suspend function
                // may run elsewhere.
                withContext(Dispatchers.Main) {
                    fragment.showDoneMessage()
                }
            } else {
                withContext(Dispatchers.Main) {
                    showRestoreFailedError(fragment)
                }
            }

            inputStream.close()
        }
    } catch (e: FileNotFoundException) {
        // FileNotFoundException is a subclass of IOException, so it must be caught first;
        // otherwise showRestoreIoError would receive it.
        withContext(Dispatchers.Main) {
            showRestoreFileNotFoundError(fragment, e)
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            showRestoreIoError(fragment, e)
        }
    } catch (e: CustomBackupException) {
        withContext(Dispatchers.Main) {
            showRestoreCustomBackupError(fragment, e)
        }
    } catch (e: IllegalArgumentException) {
        withContext(Dispatchers.Main) {
            showRestoreIllegalArgumentError(fragment, e)
        }
    } catch (e: IllegalBlockSizeException) {
        withContext(Dispatchers.Main) {
            showRestoreIllegalBlockSizeError(fragment, e)
        }
    } catch (e: JSONException) {
        withContext(Dispatchers.Main) {
            showRestoreJsonError(fragment, e)
        }
    } catch (e: IndexOutOfBoundsException) {
        withContext(Dispatchers.Main) {
            showRestoreIndexError(fragment, e)
        }
    } catch (e: JsonParseException) {
        withContext(Dispatchers.Main) {
            showRestoreJsonParseError(fragment, e)
        }
    } catch (e: BadPaddingException) {
        // BadPaddingException and IllegalBlockSizeException are both GeneralSecurityException
        // subclasses, so their handlers must come before the final catch to get their own
        // messages.
        withContext(Dispatchers.Main) {
            showRestoreBadPaddingError(fragment, e)
        }
    } catch (e: GeneralSecurityException) {
        // Other cipher failures, such as a missing key, end as a failed restore.
        withContext(Dispatchers.Main) {
            showRestoreFailedError(fragment)
        }
    }
}
