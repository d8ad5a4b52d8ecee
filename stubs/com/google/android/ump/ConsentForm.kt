// Stand-in for the User Messaging Platform (not served by any registry here): the consent form's
// dismissed listener.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
