// Stand-in for Play Billing (not served by any registry here): the listener of the billing connection.
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}
