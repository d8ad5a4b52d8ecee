// Stand-in for the User Messaging Platform (not served by any registry here): the consent
// information and its listeners, with requestConsentInfoUpdate and canRequestAds. The update
// succeeds and ads may be requested; the privacy-options form is not required unless a test's own
// call sets privacyOptionsRequired.
package com.google.android.ump

import android.app.Activity

class ConsentInformation internal constructor() {
    val privacyOptionsRequirementStatus
        get() = if (privacyOptionsRequired) PrivacyOptionsRequirementStatus.REQUIRED
        else PrivacyOptionsRequirementStatus.NOT_REQUIRED

    fun canRequestAds(): Boolean = true

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        onSuccess.onConsentInfoUpdateSuccess()
    }

    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    companion object {
        /** Set only by a test's own call; nothing in the app or here sets it. */
        @JvmStatic
        var privacyOptionsRequired = false
    }
}
