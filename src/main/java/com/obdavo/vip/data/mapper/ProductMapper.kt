/*
 * Turns Play Billing product details into domain products, building each product's subscription
 * list from either its one-time offer or its subscription offers and then sorting it by price
 * order. Subscription entries read their tier, purchase type, period, offer period and discount
 * from offer tags such as "vip-pro", "period-month" or "discount-20", using the tag helpers below.
 * Subscription offers are ordered by price in micros, while one-time products use a fixed order of
 * 1.0.
 */
package com.obdavo.vip.data.mapper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.obdavo.vip.domain.model.Product
import com.obdavo.vip.domain.model.Subscription

/**
 * Keeps the input order and maps each element on its own through toProduct.
 */
fun List<ProductDetails>.toProductList(): List<Product> =
    this.map { productDetails -> productDetails.toProduct() }

fun ProductDetails.toProduct(): Product {
    val subscriptions = mutableListOf<Subscription>()

    // A one-time product yields exactly one entry. Fields that have no meaning for it are set to
    // "N/A" or null, and its base plan id repeats the product id.
    if (this.productType == BillingClient.ProductType.INAPP) {
        val productId = this.productId
        val basePlanId = this.productId
        val name = this.name
        val offerToken = "N/A"
        val offerId = "N/A"
        val period = "N/A"
        val offerPeriod = null
        val type = 1
        val price =
            this.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        val priceOrder = 1.0
        val originalPrice = null
        val discount = null
        val typeOfPurchase = "purchase-singlepayment"

        subscriptions.add(
            Subscription(
                productId = productId,
                basePlanId = basePlanId,
                tokenId = offerToken,
                id = offerId,
                name = name,
                period = period,
                periodOffer = offerPeriod,
                type = type,
                price = price,
                priceOrder = priceOrder,
                priceDiscount = originalPrice,
                discount = discount,
                typeOfPurchase = typeOfPurchase
            )
        )
    } else {
        // When there is no subscription offer list, the product ends up with no subscriptions.
        this.subscriptionOfferDetails?.let { subscriptionsOffers ->
            val basePlansWithOffer = mutableListOf<String>()
            // The first pass records every base plan that has at least one promotional offer,
            // meaning a non-null offerId. Duplicates are harmless because only membership is
            // checked.
            for (subscriptionOffer in subscriptionsOffers) {
                subscriptionOffer.offerId?.let {
                    basePlansWithOffer.add(subscriptionOffer.basePlanId)
                }
            }

            // The second pass drops the bare base-plan entry of any plan that has offers and keeps
            // only those offers. Plans without offers keep their base entry. For example, base A,
            // offer A1 and base B give the entries A1 and B.
            for (subscriptionOffer in subscriptionsOffers) {
                if (basePlansWithOffer.contains(subscriptionOffer.basePlanId)) {
                    subscriptionOffer.offerId?.let {
                        subscriptions.add(
                            subscriptionOffer.toSubscription(this.name, this.productId)
                        )
                    }
                } else {
                    subscriptions.add(
                        subscriptionOffer.toSubscription(this.name, this.productId)
                    )
                }
            }
        }
    }

    // Order the plans by their price order
    val sortedSubscriptions =
        subscriptions.sortedWith { x, y -> x.priceOrder.compareTo(y.priceOrder) }

    return Product(
        id = this.productId,
        name = this.name,
        description = this.description,
        subscriptions = sortedSubscriptions
    )
}

/**
 * Builds one Subscription from a single base plan or offer. nameSub and productId come from the
 * parent product.
 */
fun ProductDetails.SubscriptionOfferDetails.toSubscription(
    nameSub: String,
    productId: String
): Subscription {
    var offerPeriod: Int?
    var priceOrder: Double
    var price: String
    var originalPrice: String?
    val discount = defineDiscountSubscription(this.offerTags)

    // With an offer, phase 0 is treated as the introductory price and phase 1 as the regular one.
    // The price shows phase 1, priceDiscount keeps phase 0, and priceOrder uses phase 0's micros,
    // e.g. 990000 for 0.99.
    if (this.offerId != null) {
        originalPrice = this.pricingPhases.pricingPhaseList[0].formattedPrice
        val priceOffer = this.pricingPhases.pricingPhaseList[0].priceAmountMicros
        priceOrder = priceOffer.toDouble()
        offerPeriod = defineOfferPeriodSubscription(this.offerTags)
        price = this.pricingPhases.pricingPhaseList[1].formattedPrice
    } else {
        // Without an offer, only the first phase is read, and the offer period and second price
        // stay null.
        price = this.pricingPhases.pricingPhaseList[0].formattedPrice
        val priceOffer = this.pricingPhases.pricingPhaseList[0].priceAmountMicros
        priceOrder = priceOffer.toDouble()
        offerPeriod = null
        originalPrice = null
    }

    val basePlanId = this.basePlanId
    val offerToken = this.offerToken
    val offerId = this.offerId
    val period = definePeriodSubscription(this.offerTags)
    // A missing tier tag gives 0, and a missing purchase-type tag gives an empty string.
    val type = defineTypeSubscription(this.offerTags) ?: 0
    val typeOfPurchase = defineTypeOfPurchase(this.offerTags) ?: ""

    return Subscription(
        productId = productId,
        basePlanId = basePlanId,
        tokenId = offerToken,
        id = offerId,
        name = nameSub,
        period = period,
        periodOffer = offerPeriod,
        type = type,
        price = price,
        priceOrder = priceOrder,
        priceDiscount = originalPrice,
        discount = discount,
        typeOfPurchase = typeOfPurchase
    )
}

/**
 * Parses the trimmed text after the first occurrence of keyword. For example, "discount-25" gives
 * 25, while "discount-25%" or a missing keyword gives null.
 */
fun extractAndConvertToInt(text: String, keyword: String): Int? {
    val extractIndex = text.indexOf(keyword)

    // If found, extract and convert to an integer
    if (extractIndex != -1) {
        val numberStr = text.substring(extractIndex + keyword.length).trim()
        return numberStr.toIntOrNull()
    } else {
        return null
    }
}

/**
 * Returns the trimmed text after the first occurrence of keyword, e.g. "period-month" with
 * "period-" gives "month".
 */
fun extractAndConvertToName(text: String, keyword: String): String {
    val extractIndex = text.indexOf(keyword)

    return text.substring(extractIndex + keyword.length).trim()
}

fun defineOfferPeriodSubscription(tags: List<String>): Int? {
    // Extract the offer period from the first matching tag, if any
    tags.forEach { offerTag ->
        if (offerTag.contains("periodoffer-")) {
            // Returns on the first matching tag even if its suffix is not a number. So
            // "periodoffer-x" gives null without looking at later tags.
            return offerTag.substringAfter("periodoffer-").toIntOrNull()
        }
    }
    return null
}

fun defineTypeSubscription(tags: List<String>): Int? {
    // Pick the plan tier from the tags, basic first, then pro, then ai
    val basic: Int? = if (tags.contains("vip-basic")) {
        1
    } else null
    val pro: Int? = if (tags.contains("vip-pro")) {
        2
    } else null
    val ai: Int? = if (tags.contains("vip-ai")) {
        3
    } else null

    // Tags must match exactly. When several tier tags are present the lowest value wins, e.g.
    // "vip-pro" plus "vip-ai" gives 2, and no tier tag gives null.
    return if (basic == null) {
        if (pro == null) {
            ai
        } else {
            pro
        }
    } else {
        basic
    }
}

fun defineTypeOfPurchase(tags: List<String>): String? {
    // Pick the purchase type from the tags, single payment first, then prepaid, then subscription
    val singlePayment = if (tags.contains("purchase-singlepayment")) {
        "purchase-singlepayment"
    } else null
    val prepaid = if (tags.contains("purchase-prepaid")) {
        "purchase-prepaid"
    } else null
    val subscription = if (tags.contains("purchase-subs")) {
        "purchase-subs"
    } else null

    // Tags must match exactly. "purchase-prepaid" together with "purchase-subs" gives
    // "purchase-prepaid", and no purchase tag gives null.
    return if (singlePayment == null) {
        if (prepaid == null) {
            subscription
        } else {
            prepaid
        }
    } else {
        singlePayment
    }
}

fun defineDiscountSubscription(tags: List<String>): Int? {
    // Extract the discount value if it exists
    var discount: Int? = null
    // Each matching tag overwrites the result, so the last "discount-" tag wins, even if its
    // number fails to parse and leaves null.
    tags.forEach { offerTag ->
        if (offerTag.contains("discount-")) {
            discount = extractAndConvertToInt(offerTag, "discount-")
        }

    }
    return discount
}

fun definePeriodSubscription(tags: List<String>): String {
    // Extract the period name if it exists
    var period = ""
    // The last tag containing "period-" wins, and the result is an empty string if there is none.
    // "periodoffer-" tags never match, because "period" is not followed by a hyphen there.
    tags.forEach { offerTag ->
        if (offerTag.contains("period-")) {
            period = extractAndConvertToName(offerTag, "period-")
        }
    }
    return period
}

fun showOrNotShowOffer(tags: List<String>): Boolean {
    return tags.contains("show-offer")
}
