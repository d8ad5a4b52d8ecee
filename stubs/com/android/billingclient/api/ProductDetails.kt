// Stand-in for Play Billing (not served by any registry here): the details of a product, with no one-time offer.
package com.android.billingclient.api

class ProductDetails(val productId: String) {
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? = null

    class OneTimePurchaseOfferDetails(val offerToken: String?)
}
