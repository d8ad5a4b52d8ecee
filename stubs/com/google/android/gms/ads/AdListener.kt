// Stand-in for Google Mobile Ads (not served by any registry here): the banner's listener;
// onAdLoaded is never reached here.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    open fun onAdLoaded() {}
}
