/*
 * Holds a generation result; GenerateCategoryUseCase accepts it only when status equals "success".
 */
package com.obdavo.charades_ai.domain.model

data class GenerateCategoriesResponse(
    val status : String,
    val wordsAI: List<String>,
    val forAdult: Boolean
)
