/*
 * Carries the language and type values sent when requesting categories.
 */
package com.obdavo.splash.domain.model

data class GetCategoriesRequest(
    val language: String,
    val type: String
)
