// Stand-in for Google Play Billing's QueryPurchasesParams (com.android.billingclient:billing).
package com.android.billingclient.api

class QueryPurchasesParams internal constructor(internal val productType: String) {

    class Builder internal constructor() {
        private var productType = ""

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        /**
         * An unset type stays empty here; Play Billing throws.
         */
        fun build(): QueryPurchasesParams = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
