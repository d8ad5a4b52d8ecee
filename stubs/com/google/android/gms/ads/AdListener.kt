// Stand-in for Google Mobile Ads (not served by any registry here): the banner's listener;
// i() is the obfuscated name of the loaded callback, which the stand-in never reaches.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    open fun i() {}
}
