/*
 * Lets non-suspending callers start the animated scroll to the end inside the given coroutine
 * scope.
 */
package com.obdavo.utils.pre_play_component

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchScrollToEnd(
    scope: CoroutineScope,
    state: ScrollState,
    ) {
    scope.launch {
        scrollToEnd(
            state = state,
        )
    }
}
