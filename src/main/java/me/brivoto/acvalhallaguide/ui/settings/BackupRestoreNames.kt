package me.brivoto.acvalhallaguide.ui.settings

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.JsonParseException
import java.io.FileNotFoundException
import java.io.IOException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import kotlinx.coroutines.CoroutineScope
import me.brivoto.acvalhallaguide.helpers.CustomBackupException
import org.json.JSONException

// The backup and restore code calls these under these names; each hands on to the part that
// does the work.

internal fun showMessage(fragment: BackupRestoreFragment, message: String) = BackupRestoreFragment.showMessage(fragment, message)

// The click listener's steps: the pickers.
internal suspend fun BackupRestoreCreateBackupFile(fragment: BackupRestoreFragment, launcher: ActivityResultLauncher<Intent>) =
    CreateBackupFileAction(fragment, launcher)()

internal suspend fun CoroutineScope.BackupRestoreRestoreContents(launcher: ActivityResultLauncher<Intent>) =
    OpenDocumentAction(launcher)(this)

// The picker results: 11 and 21 a chosen file, 12 and 22 a cancelled picker.
internal suspend fun BackupRestoreOnCreate11(result: ActivityResult, fragment: BackupRestoreFragment) =
    fragment.handleBackupResult(result)

internal suspend fun CoroutineScope.BackupRestoreOnCreate12(fragment: BackupRestoreFragment) =
    ShowBackupMessageAction(fragment)(this)

internal suspend fun BackupRestoreOnCreate21(result: ActivityResult, fragment: BackupRestoreFragment) =
    restoreBackupResult(result, fragment)

internal suspend fun BackupRestoreOnCreate22(fragment: BackupRestoreFragment) = BackupRestoreCoroutine2_1(fragment)

// The outcomes of a backup.
internal fun reportBackupSaved(fragment: BackupRestoreFragment) = ShowMessageAction(fragment)()

internal fun reportFileNotFound(fragment: BackupRestoreFragment, e: FileNotFoundException) = ShowFileNotFoundErrorAction(fragment, e)()

internal fun reportIoError(fragment: BackupRestoreFragment, e: IOException) = ShowIoErrorAction(fragment, e)()

internal fun reportBackupFailure(fragment: BackupRestoreFragment, e: CustomBackupException) = ShowCustomBackupErrorAction(fragment, e)()

internal fun reportInvalidArgument(fragment: BackupRestoreFragment, e: IllegalArgumentException) = ShowIllegalArgumentErrorAction(fragment, e)()

internal fun reportBadPadding(fragment: BackupRestoreFragment, e: BadPaddingException) = ShowBadPaddingErrorAction(fragment, e)()

internal fun reportJsonParseError(fragment: BackupRestoreFragment, e: JsonParseException) = ShowJsonParseErrorAction(fragment, e)()

// The outcomes of a restore.
internal fun onRestoreSucceeded(fragment: BackupRestoreFragment) = fragment.showDoneMessage()

internal suspend fun onRestoreFailed(fragment: BackupRestoreFragment) = BackupRestoreCoroutine2_2(fragment)

internal suspend fun onFileNotFound(fragment: BackupRestoreFragment, e: FileNotFoundException) = BackupRestoreCoroutine3(fragment, e)

internal suspend fun onIoError(fragment: BackupRestoreFragment, e: IOException) = BackupRestoreCoroutine4(fragment, e)

internal suspend fun onBackupError(fragment: BackupRestoreFragment, e: CustomBackupException) = BackupRestoreCoroutine5(fragment, e)

internal suspend fun onIllegalArgument(fragment: BackupRestoreFragment, e: IllegalArgumentException) = BackupRestoreCoroutine6(fragment, e)

internal suspend fun onIllegalBlockSize(fragment: BackupRestoreFragment, e: IllegalBlockSizeException) = BackupRestoreCoroutine8(fragment, e)

internal suspend fun onJsonException(fragment: BackupRestoreFragment, e: JSONException) = BackupRestoreCoroutine9(fragment, e)

internal suspend fun onIndexOutOfBounds(fragment: BackupRestoreFragment, e: IndexOutOfBoundsException) = BackupRestoreCoroutine10(fragment, e)

internal suspend fun onJsonParseError(fragment: BackupRestoreFragment, e: JsonParseException) = BackupRestoreCoroutine11(fragment, e)

internal suspend fun onBadPadding(fragment: BackupRestoreFragment, e: BadPaddingException) = BackupRestoreCoroutine12(fragment, e)
