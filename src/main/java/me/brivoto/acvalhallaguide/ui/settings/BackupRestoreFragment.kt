/*
 * Lets the user save the view model's backup data to a document and load it back from one, using
 * two activity-result launchers registered in onCreate. The backup launcher fires the
 * create-document request built by CreateBackupFileAction. writeContentToUri and
 * readContentFromUri take a result Intent and move text between its Uri and MainViewModel. Each
 * caught exception type goes to a matching Show*ErrorAction, which records it to Crashlytics and
 * calls the companion showMessage. showMessage needs the view binding, so the whole flow may only
 * report while the view exists.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParseException

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset
import javax.crypto.BadPaddingException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.brivoto.acvalhallaguide.R
import me.brivoto.acvalhallaguide.databinding.FragmentBackupRestoreBinding
import me.brivoto.acvalhallaguide.helpers.CustomBackupException
import me.brivoto.acvalhallaguide.models.MainViewModel

class BackupRestoreFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use in this file dereferences it
     * with !!, so those calls throw when no view exists.
     */
    internal var binding: FragmentBackupRestoreBinding? = null
    internal val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Filled in onCreate from the application context, so reading or writing before onCreate
     * throws.
     */
    internal lateinit var contentResolver: ContentResolver
    internal val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * is started; the private setters keep other classes from replacing them.
     */
    internal lateinit var createBackupLauncher: ActivityResultLauncher<Intent>
        private set
    internal lateinit var restoreBackupLauncher: ActivityResultLauncher<Intent>
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentResolver = requireContext().applicationContext.contentResolver
        // Each launcher gets its own ActivityResultHandler holding the fragment and a code, 0 here
        // and 1 for restore; startBackup and startRestore pass the same codes to
        // SettingsClickListener.
        createBackupLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ActivityResultHandler(this, 0))

        restoreBackupLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ActivityResultHandler(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentBackupRestoreBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so this !! cannot fail.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on the main thread in the fragment's lifecycleScope and hands that coroutine scope
        // to BindBackupButtonsAction.
        lifecycleScope.launch(Dispatchers.Main) {
            BindBackupButtonsAction(this@BackupRestoreFragment).invoke(this)
        }
    }

    /**
     * A coroutine is needed because CreateBackupFileAction.invoke is a suspend function.
     */
    internal fun createBackupFile() {
        lifecycleScope.launch {
            CreateBackupFileAction(this@BackupRestoreFragment, createBackupLauncher).invoke()
        }
    }

    // The buttons start the backup and the restore through the storage check and the pickers.
    internal fun startBackup() = SettingsClickListener(0, this).onClick(binding!!.backupButton)

    internal fun startRestore() = SettingsClickListener(1, this).onClick(binding!!.restoreButton)

    // The messages are shown through the companion's showMessage.
    internal fun showMessage(message: String) = showMessage(this, message)

    /**
     * Encodes the backup text with the platform default charset and writes it to the Uri in the
     * result Intent; a null Intent, Uri or stream writes nothing. The finally block always shows
     * the restart message, even after an error toast or when nothing was written.
     */
    internal fun writeContentToUri(data: Intent?) {
        try {
            data?.data?.also {
                // use closes the stream even if the write throws.
                contentResolver.openOutputStream(it).use { stream ->
                    val output =
                        mainViewModel
                            .writeBackupData()
                            .toByteArray(Charset.defaultCharset())
                    stream?.write(output)
                }
            }
        } catch (e: FileNotFoundException) {
            ShowFileNotFoundErrorAction(this, e).invoke()
        } catch (e: IllegalArgumentException) {
            ShowIllegalArgumentErrorAction(this, e).invoke()
        } catch (e: IOException) {
            ShowIoErrorAction(this, e).invoke()
        } finally {
            ShowMessageAction(this).invoke()
        }
    }

    /**
     * Reads the whole document as text, passes it to loadBackupData, then shows the success
     * string; a null Intent or Uri does nothing.
     */
    internal fun readContentFromUri(data: Intent?) {
        try {
            data?.data?.also { uri ->
                contentResolver.openInputStream(uri).use { stream ->
                    val inputStream = stream ?: return
                    val result = inputStream.bufferedReader().use { it.readText() }
                    mainViewModel.loadBackupData(result)
                    val successMessage = requireContext().getString(
                        R.string.backup_restore_success
                    )
                    showMessage(this, successMessage)
                }
            }
        } catch (e: BadPaddingException) {
            // Exception types not caught below pass out of this method to its caller.
            ShowBadPaddingErrorAction(this, e).invoke()
        } catch (e: JsonParseException) {
            ShowJsonParseErrorAction(this, e).invoke()
        } catch (e: CustomBackupException) {
            ShowCustomBackupErrorAction(this, e).invoke()
        } catch (e: FileNotFoundException) {
            // FileNotFoundException is a subclass of IOException, so it must be caught first to
            // reach its own handler.
            ShowFileNotFoundErrorAction(this, e).invoke()
        } catch (e: IllegalArgumentException) {
            ShowIllegalArgumentErrorAction(this, e).invoke()
        } catch (e: IOException) {
            ShowIoErrorAction(this, e).invoke()
        }
    }

    companion object {
        /**
         * Hides the progress indicator, then shows a long toast using the application context.
         */
        internal fun showMessage(fragment: BackupRestoreFragment, message: String) {
            with (fragment.binding!!) {
                progressIndicator.isGone = true
                Toast.makeText(fragment.requireContext().applicationContext,
                    message,
                    Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
}
