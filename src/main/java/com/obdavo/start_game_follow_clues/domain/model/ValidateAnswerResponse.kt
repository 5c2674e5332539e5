/*
 * Answer check result: a status string and a flag for whether the answer matched.
 */
package com.obdavo.start_game_follow_clues.domain.model

data class ValidateAnswerResponse(
    val status: String,
    val isEqual: Boolean
)
