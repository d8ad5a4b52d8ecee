/*
 * Listener for a button of the reset-all dialog. The action code is fixed when the listener is
 * built; the clicked button index in which is ignored. Both paths set the fragment's dialogState
 * to 0 and dismiss the dialog.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetAllClickListener(private val fragment: SettingsFragment, private val action: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Action 0 confirms the reset, any other action cancels it
        when (action) {
            0 -> {
                // The launch is tied to the fragment's lifecycle, so it is cancelled if the
                // fragment is destroyed. The state reset and dismiss below run without waiting for
                // it.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.resetAllFromDialog()
                }
                fragment.dialogState = 0
                dialog.dismiss()
            }
            else -> {
                fragment.dialogState = 0
                dialog.dismiss()
            }
        }
    }
}
