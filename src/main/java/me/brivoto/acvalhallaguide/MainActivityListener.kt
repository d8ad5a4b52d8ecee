/*
 * Serves MainActivity as its bottom navigation listener and as the callback for the consent info
 * request. Selecting a tab navigates to that tab's destination and then pops the back stack down
 * to it. A successful consent update loads and shows the form when one is required. A failed
 * update shows a toast and logs the error.
 */
package me.brivoto.acvalhallaguide

import android.view.MenuItem
import android.widget.Toast
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import androidx.navigation.ui.NavigationUI

class MainActivityListener(@Suppress("PrivatePropertyName") private val activity: MainActivity) :
    NavigationBarView.OnItemSelectedListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        NavigationUI.onNavDestinationSelected(item, activity.navController)
        // inclusive=false keeps the destination whose id equals the menu item id and pops
        // everything above it, so this relies on menu ids matching destination ids.
        activity.navController.popBackStack(item.itemId, false)
        // Returning true shows the item as selected, even if navigation did not happen.
        return true
    }

    override fun onConsentInfoUpdateSuccess() {
        val consentFormDismissListener = ConsentFormDismissListener(activity)
        // ConsentFormDismissListener runs after a shown form closes, and also when no form is
        // required, so initAdsIfConsented is reached either way.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentFormDismissListener)
    }

    override fun onConsentInfoUpdateFailure(e: FormError) {
        Toast.makeText(activity, activity.getString(R.string.something_went_wrong_consent), Toast.LENGTH_LONG).show()
        // Only the message is sent, as a Crashlytics log line; no exception is recorded.
        activity.crashlytics.log(e.message)
    }
}
