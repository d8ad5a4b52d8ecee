// Stand-in for Play Billing (not served by any registry here): the result of a billing call.
package com.android.billingclient.api

class BillingResult(val responseCode: Int)
