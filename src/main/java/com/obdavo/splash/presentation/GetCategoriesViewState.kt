/*
 * Holds the splash category UI state; the defaults describe an idle, empty state with no error.
 */
package com.obdavo.splash.presentation

import com.obdavo.categories.domain.model.Category

data class GetCategoriesViewState(
    val isLoading:Boolean = false,
    val categories:List<Category> = listOf(),
    val error:String? = null
)
