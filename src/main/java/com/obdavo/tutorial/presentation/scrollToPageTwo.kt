/*
 * Animates the given pager to page index 2, suspending until done.
 */
package com.obdavo.tutorial.presentation

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPageTwo(state: PagerState) {
    state.animateScrollToPage(2)
}
