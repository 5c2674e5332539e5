package com.obdavo.vip.presentation

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

// Lays out the subscription cards of the chosen product in a horizontally scrolling row.
// Type 1 takes the first in-app product; types 2 and 3 pick the pro or AI subscription.
@Composable
private fun CharadesVipCarouselSubscription(type: Int, viewModel: VipViewModel) {
    val selectedSubscriptionState by viewModel.selectedSubscriptionState.collectAsStateWithLifecycle()
    val inAppList by viewModel.inAppList.collectAsStateWithLifecycle()
    val subscriptionList by viewModel.subscriptionList.collectAsStateWithLifecycle()
    val vipOffersList by viewModel.vipOffersList.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState()
    // Type 1 ignores ids and uses whichever in-app product is listed first. Any type other than 2
    // or 3 looks for "no_subscription", so the row stays empty unless a product carries that id.
    val selectedSubscription = if (type == 1) {
        inAppList.subscriptionsList?.firstOrNull()
    } else {
        subscriptionList.subscriptionsList?.find {
            it.id == when (type) {
                2 -> "vip_pro_subscription"
                3 -> "vip_ai_subscription"
                else -> "no_subscription"
            }
        }
    }
    Row(
        modifier = Modifier
            .horizontalScroll(scrollState)// Handles horizontal swiping
            .padding(horizontal = 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null product or a null plan list draws no cards rather than failing.
        selectedSubscription?.subscriptions?.forEach { subscription ->
            Box(
                modifier = Modifier.padding(5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                val selected = selectedSubscriptionState.subscription
                // Selection is matched on name and period together, so two plans sharing both
                // would each show as selected.
                val isSelected = (selected?.name == subscription.name &&
                        selected?.period == subscription.period)

                // An offer applies through the plan's base plan id; with no match, or no offers
                // list, the card gets null.
                val offer = vipOffersList.vipOffersList?.find { offerItem ->
                    offerItem.id == subscription.basePlanId
                }
                CustomCardSubscription(
                    subscription,
                    isSelected,
                    offer,
                    { subscriptionSelected ->
                        viewModel.setSubscription(subscriptionSelected)
                    }
                )
            }
        }
    }
}
