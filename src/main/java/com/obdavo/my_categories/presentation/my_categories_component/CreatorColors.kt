/*
 * Fixed colour constants for the category creator, kept in one singleton so screens share
 * identical values instead of theme-derived ones.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.ui.graphics.Color

// ── Category creator palette ─────────────────────────────────────────────────

object CreatorColors {
    /**
     * Every colour here has alpha FF, so all are fully opaque; any translucency must be applied
     * where they are drawn.
     */
    val purple          = Color(0xFF5C4FCC)
    val purpleLight     = Color(0xFFEEEDFE)
    val purpleMid       = Color(0xFFC5BFEE)
    val purpleDark      = Color(0xFF2D2060)
    val PurpleSub       = Color(0xFF8B82C4)
    val purpleBorder    = Color(0xFFDDD8F5)
    val PurpleBorder2   = Color(0xFFE2DEFF)
    val BgGrad1         = Color(0xFFF4F2FF)
    val BgGrad2         = Color(0xFFEEF0FF)
    /**
     * The three BgGrad tints are near-white shades of lavender to pale blue.
     */
    val BgGrad3         = Color(0xFFEBF4FF)
    /**
     * cardBg and inputBg are both pure white but stay separate names, so either can change alone.
     */
    val cardBg          = Color(0xFFFFFFFF)
    /**
     * Same value as BgGrad2.
     */
    val BottomBarBg     = Color(0xFFEEF0FF)
    /**
     * Same value as CreatorWordLevel.EASY.color.
     */
    val Green           = Color(0xFF0F9E72)
    val GreenLight      = Color(0xFFE8FFF5)
    val WarningBg       = Color(0xFFFFF9EC)
    val WarningBorder   = Color(0xFFFFE4A0)
    val WarningText     = Color(0xFF9A6B00)
    val inputBg         = Color(0xFFFFFFFF)
    val previewBg       = Color(0xFFF0EEFF)
    // Placeholder text in the word input
    val textMuted       = Color(0xFFB3ADD9)
}
