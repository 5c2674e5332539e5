/*
 * Suspends while animating the given scroll state to half its maximum offset.
 */
package com.obdavo.vip.presentation

import androidx.compose.foundation.ScrollState

suspend fun charadesVipRedirectScrollToHalf(
    verticalScrollState: ScrollState
) {
    // Integer division rounds down, so a maxValue of 301 targets 150.
    verticalScrollState.animateScrollTo(
        value = (verticalScrollState.maxValue / 2)
    )
}
