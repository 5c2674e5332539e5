/*
 * Holds the selected subscription in a mutable var that is null by default.
 */
package com.obdavo.vip.presentation

import com.obdavo.vip.domain.model.Subscription

data class VipSelectedSubscriptionState(
    var subscription: Subscription? = null
)
