/*
 * Ad state holding a loading flag, a nullable finished result and an optional error.
 */
package com.obdavo.my_categories.presentation

data class MyCategoriesAdViewState(
    val isLoading: Boolean = false,
    val isFinished: Boolean? = null,
    val error: String? = null,
)
