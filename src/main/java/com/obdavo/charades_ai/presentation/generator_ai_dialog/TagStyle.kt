package com.obdavo.charades_ai.presentation.generator_ai_dialog

/**
 * Visible within the module; ordinals follow declaration order, PURPLE being 0.
 */
internal enum class TagStyle { PURPLE, GREEN, YELLOW }
