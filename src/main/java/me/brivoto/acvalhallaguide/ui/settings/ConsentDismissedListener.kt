/*
 * Handles the consent form closing. If it closed with an error, the code shows a long toast and
 * logs the error message through the fragment's crashlytics. Otherwise it recreates the host
 * activity.
 */
package me.brivoto.acvalhallaguide.ui.settings

import android.widget.Toast
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import me.brivoto.acvalhallaguide.R

class ConsentDismissedListener(private val fragment: SettingsFragment) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        // A null formError means the form closed without error.
        if (formError != null) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.resources.getString(R.string.personal_data_consent_form_error),
                Toast.LENGTH_LONG
            ).show()
            fragment.crashlytics.log(formError.message)
        } else {
            fragment.requireActivity().recreate()
        }
    }
}
