/*
 * Handles banner load results for MainActivity: failures other than code 3 are logged to
 * Crashlytics, and a successful load reapplies the destination-based visibility rule.
 */
package me.brivoto.acvalhallaguide

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class MainActivityAdListener(private val activity: MainActivity) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (loadAdError.code == 3) return
        activity.crashlytics.log(
            "Banner ad failed to load, message = ${loadAdError.message}; cause = ${loadAdError.cause}"
        )
    }

    override fun onAdLoaded() {
        // Hides the banner on the map, game and history web view destinations. Elsewhere it makes
        // the banner visible only when adShown is true and otherwise leaves visibility unchanged.
        if (activity.navController.currentDestination != null) {
            val visibleId = activity.navController.currentDestination?.id
            if (visibleId == R.id.mapWebViewFragment
                || visibleId == R.id.acvGameFragment
                || visibleId == R.id.historyWebViewFragment
            ) {
                activity.binding.adView.visibility = View.GONE
            } else {
                if (activity.viewModel.adShown) activity.binding.adView.visibility = View.VISIBLE
            }
        }
    }
}
