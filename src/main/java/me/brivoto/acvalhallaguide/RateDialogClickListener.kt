/*
 * Handles the three buttons of the rate dialog. Action 0 opens the Play Store listing, trying the
 * market: URI first and then the web URL, and sets rate_dialog_dnd only once a launch succeeds.
 * Action 1 sets that flag straight away. Any other action zeroes launch_count and leaves the flag
 * as it is. Every branch keeps MainActivity's in-memory rateDialogSuppressed in step with what it
 * writes to preferences.
 */
package me.brivoto.acvalhallaguide

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast

class RateDialogClickListener(@Suppress("PrivatePropertyName") private val activity: MainActivity, private val action: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> { // rateBtn
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=${activity.application.packageName}")
                // Both launch attempts below run only when resolveActivity finds a handler for the
                // market: URI.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    try {
                        // The market: scheme is tried first. If starting it fails all the same, the
                        // web store URL is tried next.
                        activity.startActivity(intent)
                        // The flag is saved only after startActivity returns, so a launch that
                        // throws never marks the dialog as done.
                        activity.viewModel.prefs.edit().putBoolean("rate_dialog_dnd", true).apply()
                        activity.rateDialogSuppressed = true
                    } catch (e: ActivityNotFoundException) {
                        try {
                            // The same intent object is reused, with only its data swapped for the
                            // web store address.
                            intent.data =
                                Uri.parse("https://play.google.com/store/apps/details?id=${activity.application.packageName}")
                            activity.startActivity(intent)
                            activity.viewModel.prefs.edit().putBoolean("rate_dialog_dnd", true).apply()
                            activity.rateDialogSuppressed = true
                        } catch (e: ActivityNotFoundException) {
                            // Both launches have failed at this point, so the failure goes to
                            // Crashlytics and the user sees a toast.
                            activity.crashlytics.log("problem parsing rateBtn onClick")
                            activity.crashlytics.recordException(e)
                            Toast.makeText(activity, activity.resources.getString(R.string.rate_dialog_something_went_wrong), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            1 -> { // don't ask again
                activity.viewModel.prefs.edit().putBoolean("rate_dialog_dnd", true).apply()
                activity.rateDialogSuppressed = true
                // dialog is nullable here, so dismiss is skipped when no dialog is passed in.
                dialog?.dismiss()
            }
            else -> { // ask later
                // Zeroing launch_count restarts the launch tally while rate_dialog_dnd stays
                // unset, so the prompt can come back later.
                activity.viewModel.prefs.edit().putLong("launch_count", 0).apply()
                activity.rateDialogSuppressed = false
                dialog?.dismiss()
            }
        }
    }
}
