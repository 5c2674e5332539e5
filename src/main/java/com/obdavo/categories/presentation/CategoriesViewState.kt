/*
 * Immutable screen state holding a loading flag, a nullable category list and an error message.
 */
package com.obdavo.categories.presentation

import com.obdavo.categories.domain.model.Category

data class CategoriesViewState(
    val isLoading: Boolean = false,
    val categories: List<Category>? = null,
    val error: String? = null
)
