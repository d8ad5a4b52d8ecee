// Stand-in for Google Mobile Ads (not served by any registry here): an ad error, with its code,
// message and cause.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val cause: AdError?)
