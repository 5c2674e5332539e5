/*
 * Clamps a horizontal drag offset on each drag delta and writes the result into shared Compose
 * state.
 */
package com.obdavo.start_game_follow_clues.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

internal class DragDeltaHandler(
    private val maxOffset: Float,
    private val offsetX: MutableState<Float>,
) : (PointerInputChange, Float) -> Unit {
    /**
     * maxOffset must be zero or negative, or coerceIn throws; e.g. offset -10 plus drag -50 with
     * maxOffset -40 gives -40.
     */
    override fun invoke(pointerInput: PointerInputChange, dragAmount: Float) {
        // Keeps the horizontal offset between maxOffset and 0
        offsetX.value = (offsetX.value + dragAmount).coerceIn(maxOffset, 0f)
    }
}
