package com.obdavo.tutorial.presentation

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPageOne5(state: PagerState) {
    // Same target as scrollToPageOne2; suspends until page 1 is reached.
    state.animateScrollToPage(1)
}
