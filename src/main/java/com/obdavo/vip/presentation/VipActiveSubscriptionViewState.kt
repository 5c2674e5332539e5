/*
 * Holds the current active subscription in a mutable var that is null by default.
 */
package com.obdavo.vip.presentation

import com.obdavo.vip.domain.model.ActiveSubscription

data class VipActiveSubscriptionViewState(
    var activeSubscription: ActiveSubscription? = null
)
