/*
 * Suspends until the scroll animates to maxValue, the largest offset at call time.
 */
package com.obdavo.utils.pre_play_component

import androidx.compose.foundation.ScrollState

suspend fun scrollToEnd(
    state: ScrollState,
    ) {
    state.animateScrollTo(state.maxValue)
}
