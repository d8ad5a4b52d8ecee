// Stand-in for Play Billing (not served by any registry here): a client that answers unpaid. The
// connection is made, the queried products come back, no purchase is owned and a purchase flow
// ends cancelled. Only a test's own call to setOwnedPurchasesForTest may give it purchases; then
// the purchase query answers them and a purchase flow ends with them.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val productDetails = params.productList.mapTo(mutableListOf()) { ProductDetails(it.productId) }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), productDetails)
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (ownedPurchases.isEmpty()) listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        else listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), ownedPurchases.toMutableList())
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), ownedPurchases.toMutableList())
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this

        fun build() = BillingClient(checkNotNull(listener) { "setListener was not called" })
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    companion object {
        private val ownedPurchases = mutableListOf<Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** For tests only: the purchases (each given as its original JSON) that the client owns from now on; none clears them. */
        @JvmStatic
        fun setOwnedPurchasesForTest(vararg originalJson: String) {
            ownedPurchases.clear()
            originalJson.mapTo(ownedPurchases) { Purchase(it) }
        }
    }
}
