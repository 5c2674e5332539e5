package com.obdavo.utils.pre_play_component

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * The pressed flag is cleared whether the finger lifts or the gesture is cancelled.
 */
suspend fun PressGestureScope.handlePrePlayCardPress(offSet: Offset, isPressed: MutableState<Boolean>) {
    //for pressing down
    isPressed.value = true
    //wait until the finger is lifted
    tryAwaitRelease()
    //then it is to be normal again
    isPressed.value = false
}
