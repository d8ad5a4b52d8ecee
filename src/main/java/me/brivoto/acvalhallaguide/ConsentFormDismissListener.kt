/*
 * Runs after the consent form closes. If the form reported an error it shows a toast, and in
 * either case MainActivity then decides whether to start ads.
 */
package me.brivoto.acvalhallaguide

import android.widget.Toast
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissListener(@Suppress("PrivatePropertyName") private val activity: MainActivity) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong_consent), Toast.LENGTH_LONG).show()
        }
        activity.initAdsIfConsented()
    }
}
