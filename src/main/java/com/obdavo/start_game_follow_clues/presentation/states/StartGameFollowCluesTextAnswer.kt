/*
 * Wraps the answer text in a var, so it can be changed in place.
 */
package com.obdavo.start_game_follow_clues.presentation.states

data class StartGameFollowCluesTextAnswer(
    var textAnswer : String = ""
)
