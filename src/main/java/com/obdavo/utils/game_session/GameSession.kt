package com.obdavo.utils.game_session

import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.start_game.domain.model.EndGameResult

/**
 * A game session: the active CategoryPlay instance and the ordered
 * list of results collected so far.
 */
data class GameSession(
    val id: String,
    val categoryPlay: CategoryPlay,
    val results: MutableList<EndGameResult> = mutableListOf()
)
