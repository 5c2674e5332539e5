package com.obdavo.charades_ai.presentation

import androidx.compose.ui.graphics.Color

/**
 * Visible within the module; all three fields are fixed once constructed.
 */
internal data class SuggestionChipData(
    val emoji: String,
    val label: String,
    val color: Color
)
