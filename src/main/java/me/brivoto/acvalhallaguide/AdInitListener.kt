/*
 * Once the Mobile Ads SDK reports that initialization has finished, this listener loads a banner
 * into MainActivity's adView and then has MainActivity set up its ad listener and load its
 * interstitials.
 */
package me.brivoto.acvalhallaguide

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitListener(@Suppress("PrivatePropertyName") private val activity: MainActivity): OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
        val adRequest = AdRequest.Builder().build()
        activity.binding.adView.loadAd(adRequest)
        activity.setupAdListener()
        activity.loadInterstitialAds()
    }
}
