/*
 * Listener for a button of a dialog about a switch preference. The action code given at
 * construction, not the clicked button index, decides whether the switch ends up checked or
 * unchecked. Every branch then sets the fragment's dialogState to 0 and dismisses the dialog.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.content.DialogInterface
import androidx.preference.SwitchPreference

class SwitchPreferenceClickListener(
    private val preference: SwitchPreference?,
    private val fragment: SettingsFragment,
    private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Actions 0 and 2 check the preference, all others uncheck it
        when (action) {
            0 -> {
                // With a null preference the check change is skipped, but the dialog still closes.
                preference?.isChecked = true
                fragment.dialogState = 0
                dialog.dismiss()
            }
            1 -> {
                preference?.isChecked = false
                fragment.dialogState = 0
                dialog.dismiss()
            }
            2 -> {
                preference?.isChecked = true
                fragment.dialogState = 0
                dialog.dismiss()
            }
            else -> {
                preference?.isChecked = false
                fragment.dialogState = 0
                dialog.dismiss()
            }
        }
    }
}
