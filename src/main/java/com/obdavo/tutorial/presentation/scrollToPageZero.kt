/*
 * Animates the given pager back to the first page, index 0.
 */
package com.obdavo.tutorial.presentation

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPageZero(state: PagerState) {
    state.animateScrollToPage(0)
}
