/*
 * Immutable answer-validation state; a null isEqual means no comparison result is stored yet.
 */
package com.obdavo.start_game_follow_clues.presentation.states

data class StartGameFollowCluesAnswerValidationViewState(
    val isLoading: Boolean = false,
    val isEqual : Boolean? = null,
    val error: String? = null,
)
