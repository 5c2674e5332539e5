/*
 * Keeps sessions in a process-memory map keyed by random UUID strings; create must run first, and
 * adding results to or clearing an unknown or cleared id does nothing.
 */
package com.obdavo.utils.game_session

import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.start_game.domain.model.EndGameResult
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

// ── In-memory implementation backed by a ConcurrentHashMap ────────────────────
class InMemoryGameSessionRepo : GameSessionRepo {
    private val map = ConcurrentHashMap<String, GameSession>()

    override fun create(categoryPlay: CategoryPlay): String {
        val id = UUID.randomUUID().toString()
        map[id] = GameSession(id, categoryPlay)
        return id
    }

    override fun get(sessionId: String): GameSession? = map[sessionId]

    override fun addResult(sessionId: String, r: EndGameResult) {
        // Appends after any earlier results, keeping call order.
        map[sessionId]?.results?.add(r)
    }

    override fun addResults(sessionId: String, list: List<EndGameResult>) {
        map[sessionId]?.results?.addAll(list)
    }

    /**
     * Drops the whole session, including its results.
     */
    override fun clear(sessionId: String) { map.remove(sessionId) }
}
