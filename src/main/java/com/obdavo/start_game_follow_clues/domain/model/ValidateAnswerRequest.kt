/*
 * Answer check body: the correct value and the given answer, with context and language.
 */
package com.obdavo.start_game_follow_clues.domain.model

data class ValidateAnswerRequest(
    val correct: String,
    val answer: String,
    val context: String,
    val language: String
)
