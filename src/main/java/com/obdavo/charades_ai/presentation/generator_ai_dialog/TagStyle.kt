package com.obdavo.charades_ai.presentation.generator_ai_dialog

/**
 * Visible only inside this file; ordinals follow declaration order, PURPLE being 0.
 */
private enum class TagStyle { PURPLE, GREEN, YELLOW }
