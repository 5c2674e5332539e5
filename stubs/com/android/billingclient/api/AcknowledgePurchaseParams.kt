// Stand-in for Google Play Billing's AcknowledgePurchaseParams (com.android.billingclient:billing).
package com.android.billingclient.api

class AcknowledgePurchaseParams internal constructor(internal val purchaseToken: String) {

    class Builder internal constructor() {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }

        /**
         * With no token set, this builds with an empty one; Play Billing's builder throws instead.
         */
        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
