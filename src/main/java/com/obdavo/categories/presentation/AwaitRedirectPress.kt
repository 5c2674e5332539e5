/*
 * Sets a shared pressed flag for the duration of one press gesture, so the caller can draw a
 * pressed state.
 */
package com.obdavo.categories.presentation

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal suspend fun PressGestureScope.awaitRedirectPress(
    middleButtonOnPressOffset: Offset,
    isPressed: MutableState<Boolean>
) {
    isPressed.value = true
    // Returns on release or when the gesture is cancelled, so the flag clears in both cases.
    tryAwaitRelease()
    isPressed.value = false
}
