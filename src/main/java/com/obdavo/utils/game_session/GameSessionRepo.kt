package com.obdavo.utils.game_session

import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.start_game.domain.model.EndGameResult

/**
 * Stores game sessions keyed by session id, so callers only need to
 * pass the id around instead of the session object.
 */
interface GameSessionRepo {
    /**
     * Returns null when no session is stored under that id.
     */
    fun get(sessionId: String): GameSession?
    fun create(categoryPlay: CategoryPlay): String          // returns new sessionId
    /**
     * Results keep the order they were added in.
     */
    fun addResult(sessionId: String, r: EndGameResult)
    fun addResults(sessionId: String, list: List<EndGameResult>)
    fun clear(sessionId: String)
}
