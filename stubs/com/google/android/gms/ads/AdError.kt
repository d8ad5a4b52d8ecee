// Stand-in for Google Mobile Ads (not served by any registry here): an ad error, under the
// obfuscated field names the app reads (a = code, b = message, d = cause).
package com.google.android.gms.ads

open class AdError(val a: Int, val b: String, val d: AdError?)
