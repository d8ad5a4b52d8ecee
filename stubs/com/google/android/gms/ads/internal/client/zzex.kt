// Stand-in for Google Mobile Ads (not served by any registry here): the SDK's client under the
// obfuscated names the app calls, zzex.e() for the instance and g() for MobileAds.initialize.
// There is nothing to set up, so initialization reports completion at once.
package com.google.android.gms.ads.internal.client

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class zzex private constructor() {
    fun g(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus())
    }

    companion object {
        private val instance = zzex()

        @JvmStatic
        fun e(): zzex = instance
    }
}
