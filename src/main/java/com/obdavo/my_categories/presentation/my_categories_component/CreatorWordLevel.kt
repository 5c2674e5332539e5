/*
 * Four word-difficulty tiers, each pairing a string key and label resource with a colour trio
 * whose background and border reuse the main RGB at low alpha.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.ui.graphics.Color
import com.obdavo.R

/**
 * Declaration order EASY, MEDIUM, HARD, AI fixes each entry's ordinal and the order returned by
 * values().
 */
enum class CreatorWordLevel(
    val levelKey: String,
    val labelResId: Int,
    val color: Color,
    val bgColor: Color,
    val borderColor: Color,
) {
    /**
     * bgColor alpha 0x12 is 18/255, about 7%; border alpha 0x2E is 46/255, about 18%.
     */
    EASY(
        levelKey = "easy-level",
        labelResId = R.string.category_creator_level_easy,
        color = Color(0xFF0F9E72),
        bgColor = Color(0x120F9E72),
        borderColor = Color(0x2E0F9E72),
    ),
    /**
     * MEDIUM's border alpha is 0x32, 50/255 or about 20%, slightly stronger than the other tiers.
     */
    MEDIUM(
        levelKey = "medium-level",
        labelResId = R.string.category_creator_level_medium,
        color = Color(0xFFE8A020),
        bgColor = Color(0x12E8A020),
        borderColor = Color(0x32E8A020),
    ),
    HARD(
        levelKey = "hard-level",
        labelResId = R.string.category_creator_level_hard,
        color = Color(0xFFE74C3C),
        bgColor = Color(0x12E74C3C),
        borderColor = Color(0x2EE74C3C),
    ),
    AI(
        levelKey = "ai-level",
        labelResId = R.string.category_creator_level_ai,
        color = Color(0xFF8B5CF6),
        bgColor = Color(0x128B5CF6),
        borderColor = Color(0x2E8B5CF6),
    ),
}
