// Stand-in for Google Mobile Ads (not served by any registry here): the status handed to the
// initialization listener, which the app does not read.
package com.google.android.gms.ads.initialization

class InitializationStatus internal constructor()
