/*
 * Carries the topic and language sent when asking for generated category words.
 */
package com.obdavo.charades_ai.domain.model

data class GenerateCategoriesRequest(
    val topic: String,
    val language: String
)
