package com.obdavo.charades_ai.presentation

import com.obdavo.categories.domain.model.Category

/**
 * Starts with no category; a new generation clears the previous one while it loads.
 */
data class CharadesAiCategoryViewState(
    val isLoading: Boolean = false,
    val category: Category? = null,
    val error: String? = null
)
