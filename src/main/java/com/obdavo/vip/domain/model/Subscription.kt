/*
 * Holds one plan, keeping its price both as text (price, priceDiscount) and as the Double
 * priceOrder, with id, priceDiscount and discount optional.
 */
package com.obdavo.vip.domain.model

data class Subscription(
    val productId: String,
    val basePlanId: String,
    val tokenId: String,
    val id: String? = null,
    val name: String,
    val period: String,
    val periodOffer: Int?,
    val type: Int,
    val price: String,
    val priceOrder: Double,
    val priceDiscount: String? = null,
    val discount: Int? = null,
    val typeOfPurchase: String,
)
