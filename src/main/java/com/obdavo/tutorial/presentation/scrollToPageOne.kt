/*
 * Animates the given pager to page index 1, suspending until done.
 */
package com.obdavo.tutorial.presentation

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPageOne(state: PagerState) {
    state.animateScrollToPage(1)
}
