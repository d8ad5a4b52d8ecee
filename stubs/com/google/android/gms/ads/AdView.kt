// Stand-in for Google Mobile Ads (not served by any registry here): a banner view that can be
// inflated from a layout and shows nothing; every load answers "no fill" to its listener.
// pause() and resume() have nothing to do here.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var adListener: AdListener? = null

    /** Answers later on the main thread, as a network load would, so a listener set after the call still hears it. */
    fun loadAd(adRequest: AdRequest) {
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(LoadAdError.noFill()) }
    }

    fun pause() {}

    fun resume() {}
}
