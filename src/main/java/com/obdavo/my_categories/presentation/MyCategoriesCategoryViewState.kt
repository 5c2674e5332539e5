/*
 * State wrapping one optional Category, which is null until a copy supplies one.
 */
package com.obdavo.my_categories.presentation

import com.obdavo.categories.domain.model.Category

data class MyCategoriesCategoryViewState(
    val category: Category? = null,
)
