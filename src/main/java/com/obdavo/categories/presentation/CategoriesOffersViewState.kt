/*
 * Immutable UI state: a loading flag, nullable offers and a nullable error message, all empty by
 * default.
 */
package com.obdavo.categories.presentation

data class CategoriesOffersViewState(
    val isLoading: Boolean = false,
    val offers: List<String>? = null,
    val error: String? = null
)
