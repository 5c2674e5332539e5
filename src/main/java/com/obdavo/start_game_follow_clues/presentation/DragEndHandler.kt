/*
 * Clears the dragging flag when a drag ends, the reverse of DragStartHandler.
 */
package com.obdavo.start_game_follow_clues.presentation

import androidx.compose.runtime.MutableState

internal class DragEndHandler(
    private val isDragging: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isDragging.value = false
    }
}
