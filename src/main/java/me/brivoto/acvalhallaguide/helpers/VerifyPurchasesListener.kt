/*
 * Links a billing connection to a purchase query. Once setup succeeds, it asks for the owned
 * in-app purchases and sends the result to the given BillingHelper's onQueryPurchasesResponse.
 */
package me.brivoto.acvalhallaguide.helpers

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams

class VerifyPurchasesListener(private val billingHelper: BillingHelper) :
    BillingClientStateListener {
    /**
     * Disconnects are ignored, so nothing is queried or shown.
     */
    override fun onBillingServiceDisconnected() {
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any non-OK setup result ends here silently.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            val queryPurchasesParams =
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            billingHelper.billingClient.queryPurchasesAsync(queryPurchasesParams, billingHelper)
        }
    }
}
