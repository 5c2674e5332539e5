// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient:billing), read from billing.json.
package com.android.billingclient.api

/**
 * offerToken is built from the base plan and offer ids here, whereas Play Billing supplies an
 * opaque token.
 */
class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val name: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)

    class SubscriptionOfferDetails internal constructor(
        val basePlanId: String,
        val offerId: String?,
        val offerTags: List<String>,
        val pricingPhases: PricingPhases,
    ) {
        val offerToken: String
            get() = basePlanId + (offerId?.let { ":$it" } ?: "")
    }

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(val formattedPrice: String, val priceAmountMicros: Long)
}
