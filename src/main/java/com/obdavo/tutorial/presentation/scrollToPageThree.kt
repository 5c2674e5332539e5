/*
 * Animates the given pager to page index 3, suspending until done.
 */
package com.obdavo.tutorial.presentation

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPageThree(state: PagerState) {
    state.animateScrollToPage(3)
}
