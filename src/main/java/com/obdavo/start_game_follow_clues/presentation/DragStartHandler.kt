/*
 * Sets the dragging flag when a drag begins; the start position it receives is ignored.
 */
package com.obdavo.start_game_follow_clues.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class DragStartHandler(
    private val isDragging: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        isDragging.value = true
    }
}
