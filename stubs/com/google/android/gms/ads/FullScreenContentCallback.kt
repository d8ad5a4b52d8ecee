// Stand-in for Google Mobile Ads (not served by any registry here): the callback of a shown
// interstitial; a() is the obfuscated name of the dismissed callback. No interstitial loads here,
// so neither is called.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun a() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
