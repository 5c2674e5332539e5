/*
 * Request body for clue generation. The topics list defaults to empty.
 */
package com.obdavo.start_game_follow_clues.domain.model

data class GenerateCluesRequest(
    val topics: List<String> = emptyList(),
    val context: String,
    val language: String
)
