/*
 * Suspends while animating the given scroll state to its current maximum offset, the content's
 * end.
 */
package com.obdavo.vip.presentation

import androidx.compose.foundation.ScrollState

suspend fun charadesVipRedirectScrollToMax(
    verticalScrollState: ScrollState
) {
    verticalScrollState.animateScrollTo(verticalScrollState.maxValue)
}
