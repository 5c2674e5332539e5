/*
 * Immutable form state for a category being created, with defaults taken from the first entries of
 * selectedIcons and selectedColors, then mapped to the domain Category.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import com.obdavo.categories.domain.model.Category
import com.obdavo.my_categories.domain.model.selectedColors
import com.obdavo.my_categories.domain.model.selectedIcons

data class CreatorDraft(
    val name: String = "",
    val description: String = "",
    val icon: Int = selectedIcons.first(),
    val color: String = selectedColors.first(),
    val easyWords: List<String> = emptyList(),
    val mediumWords: List<String> = emptyList(),
    val hardWords: List<String> = emptyList(),
    val aiWords: List<String> = emptyList(),
    val isAiCategory: Boolean = false,
) {
    /**
     * description and isAiCategory are not passed into Category here.
     */
    fun toCategory(): Category = Category(
        name = name,
        color = color,
        icon = icon,
        easyLevel = easyWords,
        mediumLevel = mediumWords,
        hardLevel = hardWords,
        aiLevel = aiWords,
    )
}
