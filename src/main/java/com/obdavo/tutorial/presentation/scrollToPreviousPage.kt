/*
 * Animates the pager to the page before its current one, suspending meanwhile.
 */
package com.obdavo.tutorial.presentation

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPreviousPage(state: PagerState) {
    state.animateScrollToPage(state.currentPage - 1)
}
