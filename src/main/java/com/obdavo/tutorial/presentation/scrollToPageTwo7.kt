package com.obdavo.tutorial.presentation

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPageTwo7(state: PagerState) {
    // Same target as scrollToPageTwo4; suspends until page 2 is reached.
    state.animateScrollToPage(2)
}
