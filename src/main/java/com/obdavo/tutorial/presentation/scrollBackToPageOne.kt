package com.obdavo.tutorial.presentation

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollBackToPageOne(state: PagerState) {
    // Same target as scrollToPageOne; suspends until page 1 is reached.
    state.animateScrollToPage(1)
}
