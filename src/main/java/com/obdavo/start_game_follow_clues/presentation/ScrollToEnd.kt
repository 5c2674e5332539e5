/*
 * Animates the scroll state to its maximum value and suspends until the animation ends.
 */
package com.obdavo.start_game_follow_clues.presentation

import androidx.compose.foundation.ScrollState

internal suspend fun scrollToEnd(scrollState: ScrollState) {
    scrollState.animateScrollTo(scrollState.maxValue)
}
