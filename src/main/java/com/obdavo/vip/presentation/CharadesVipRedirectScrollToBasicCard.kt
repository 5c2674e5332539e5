/*
 * Suspends while animating the given scroll state to a fixed offset of 180 pixels.
 */
package com.obdavo.vip.presentation

import androidx.compose.foundation.ScrollState

suspend fun charadesVipRedirectScrollToBasicCard(
    verticalScrollState: ScrollState
) {
    verticalScrollState.animateScrollTo(
        value = 180
    )
}
