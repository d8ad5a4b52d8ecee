// Stand-in for Google Mobile Ads (not served by any registry here): the callback of a shown
// interstitial. No interstitial loads here, so neither callback is called.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
