/*
 * Immutable screen state: a WordClues list that starts empty, plus loading and error fields.
 */
package com.obdavo.start_game_follow_clues.presentation.states

import com.obdavo.start_game_follow_clues.domain.model.WordClues

data class StartGameFollowCluesViewState (
    val isLoading: Boolean = false,
    val clueList : List<WordClues> = emptyList(),
    val error: String? = null,
)
