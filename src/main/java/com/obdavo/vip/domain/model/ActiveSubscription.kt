/*
 * Pairs a product id with a millisecond timestamp and an active flag.
 */
package com.obdavo.vip.domain.model

data class ActiveSubscription(
    val productId: String,
    val actualDateInMillis: Long,
    val isActive: Boolean
)
