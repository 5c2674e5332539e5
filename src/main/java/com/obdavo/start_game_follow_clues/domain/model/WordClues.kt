/*
 * Groups clue strings under one topic. The constructor defaults clues to an empty list.
 */
package com.obdavo.start_game_follow_clues.domain.model

data class WordClues(
    val topic: String,
    val clues: List<String> = emptyList()
)
