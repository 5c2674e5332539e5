package com.obdavo.tutorial.presentation

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPageZero3(state: PagerState) {
    // Suspends until the animated scroll back to page 0 completes.
    state.animateScrollToPage(0)
}
