/*
 * Holds the subscriptions list state with a loading flag, an optional product list and an optional
 * error text.
 */
package com.obdavo.vip.presentation

import com.obdavo.vip.domain.model.Product

data class VipSubscriptionsListViewState(
    val isLoading: Boolean = false,
    val subscriptionsList: List<Product>? = null,
    val error: String? = null
)
