package com.obdavo.charades_ai.presentation

import androidx.compose.ui.graphics.Color

/**
 * Visible only inside this file; all three fields are fixed once constructed.
 */
private data class SuggestionChipData(
    val emoji: String,
    val label: String,
    val color: Color
)
