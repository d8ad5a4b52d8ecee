// Stand-in for Google Mobile Ads (not served by any registry here): the error of a failed ad load.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, cause: AdError?) : AdError(code, message, cause) {
    companion object {
        /** The answer to every load here: code 3, no fill. */
        internal fun noFill() = LoadAdError(3, "No fill.", null)
    }
}
