// Stand-in for Google Play Billing's QueryProductDetailsParams (com.android.billingclient:billing).
package com.android.billingclient.api

class QueryProductDetailsParams internal constructor(internal val productList: List<Product>) {

    class Product internal constructor(internal val productId: String, internal val productType: String) {

        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""

            fun setProductId(productId: String): Builder = apply { this.productId = productId }

            fun setProductType(productType: String): Builder = apply { this.productType = productType }

            /**
             * Unset fields stay empty here, whereas Play Billing throws when either is missing.
             */
            fun build(): Product = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()

        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList }

        /**
         * An empty list is accepted here, whereas Play Billing rejects it.
         */
        fun build(): QueryProductDetailsParams = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
