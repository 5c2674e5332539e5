package com.obdavo.vip.domain.model

/**
 * A billing product and its plans, ordered by priceOrder.
 */
data class Product(
    val id: String,
    val name: String,
    val description: String,
    val subscriptions: List<Subscription>,
)
