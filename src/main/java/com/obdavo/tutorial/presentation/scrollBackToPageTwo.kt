package com.obdavo.tutorial.presentation

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollBackToPageTwo(state: PagerState) {
    // Same target as scrollToPageTwo; suspends until page 2 is reached.
    state.animateScrollToPage(2)
}
