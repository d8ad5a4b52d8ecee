// Stand-in for Play Billing (not served by any registry here): a purchase, which the app reads from its original JSON.
package com.android.billingclient.api

class Purchase(val originalJson: String) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
