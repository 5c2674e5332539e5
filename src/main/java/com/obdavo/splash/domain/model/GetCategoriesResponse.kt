/*
 * Holds a category fetch result: a status string plus the categories.
 */
package com.obdavo.splash.domain.model

import com.obdavo.categories.domain.model.Category

data class GetCategoriesResponse (
    val status: String,
    val categories: List<Category>
)
