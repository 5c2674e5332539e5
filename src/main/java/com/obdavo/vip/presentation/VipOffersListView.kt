/*
 * Describes the offers list state with a loading flag, an optional offers list and an optional
 * error message.
 */
package com.obdavo.vip.presentation

import com.obdavo.vip.domain.model.VipOffer

data class VipOffersListView(
    val isLoading: Boolean = false,
    val vipOffersList: List<VipOffer>? = null,
    val error: String? = null
)
