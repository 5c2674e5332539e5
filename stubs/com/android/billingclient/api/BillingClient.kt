// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing): serves the products of billing.json; no purchase can be paid here.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient internal constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener?) {

    private var isReady = false

    /**
     * Connects at once and answers on the caller's thread; the real client binds to the Play Store
     * service and reports later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!isReady) {
            return listener.onProductDetailsResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        }
        val productDetailsList = params.productList.mapNotNull { asked ->
            BillingStandIn.products.find { it.productId == asked.productId && it.productType == asked.productType }
        }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), productDetailsList)
    }

    /**
     * There is no payment sheet here: the flow ends as if the user had backed out of it, unless the product is
     * already held or the plan's offer token is not one of the product's offers.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        val asked = params.productDetailsParamsList.first()
        val offerKnown = asked.offerToken == null ||
                asked.productDetails.subscriptionOfferDetails.orEmpty().any { it.offerToken == asked.offerToken }
        val owned = BillingStandIn.purchase?.products?.contains(asked.productDetails.productId) == true
        val result = BillingResult(
            when {
                !offerKnown -> BillingResponseCode.DEVELOPER_ERROR
                owned -> BillingResponseCode.ITEM_ALREADY_OWNED
                else -> BillingResponseCode.USER_CANCELED
            }
        )
        purchasesUpdatedListener?.onPurchasesUpdated(result, null)
        return result
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!isReady) {
            return listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        }
        val purchases = listOfNotNull(BillingStandIn.purchase).filter { it.productType == params.productType }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), purchases)
    }

    /**
     * Answers even before startConnection; the real client gives SERVICE_DISCONNECTED then.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = BillingStandIn.purchase?.takeIf { it.purchaseToken == params.purchaseToken }
        purchase?.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(
            BillingResult(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
        )
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        // Pending purchases never happen here (nothing is ever paid), so there is nothing to switch on.
        fun enablePendingPurchases(): Builder = this

        /**
         * Builds with no listener and without enablePendingPurchases, where Play Billing's builder
         * throws.
         */
        fun build(): BillingClient = BillingClient(listener)
    }

    object BillingResponseCode {
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}
