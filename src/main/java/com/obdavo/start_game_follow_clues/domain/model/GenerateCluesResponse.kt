/*
 * Clue generation result: a status string plus clue groups, each tied to a topic.
 */
package com.obdavo.start_game_follow_clues.domain.model

data class GenerateCluesResponse(
    val status: String,
    val wordsClues: List<WordClues>
)
