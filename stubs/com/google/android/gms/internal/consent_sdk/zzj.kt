// Stand-in for the User Messaging Platform (not served by any registry here): the consent
// information under the obfuscated names the app calls, c() for requestConsentInfoUpdate and a()
// for canRequestAds. The update succeeds and ads may be requested; the privacy-options form is
// not required unless a test's own call sets privacyOptionsRequired.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.ConsentRequestParameters

class zzj internal constructor() : ConsentInformation {
    override val privacyOptionsRequirementStatus
        get() = if (privacyOptionsRequired) PrivacyOptionsRequirementStatus.REQUIRED
        else PrivacyOptionsRequirementStatus.NOT_REQUIRED

    fun a(): Boolean = true

    fun c(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
        onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
    ) {
        onSuccess.onConsentInfoUpdateSuccess()
    }

    companion object {
        /** Set only by a test's own call; nothing in the app or here sets it. */
        @JvmStatic
        var privacyOptionsRequired = false
    }
}
