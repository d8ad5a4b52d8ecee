// Stand-in for Play Billing (not served by any registry here): the parameters of a purchase query, which the stand-in does not read.
package com.android.billingclient.api

class QueryPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun setProductType(productType: String): Builder = this

        fun build() = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
