// Stand-in for the User Messaging Platform (not served by any registry here): its entry point
// under the obfuscated names the app calls, zza.a(context).b() for getConsentInformation(context).
package com.google.android.gms.internal.consent_sdk

import android.content.Context

class zza private constructor() {
    private val consentInformation = zzj()

    fun b(): zzj = consentInformation

    companion object {
        private val instance = zza()

        @JvmStatic
        fun a(context: Context): zza = instance
    }
}
