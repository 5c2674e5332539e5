/*
 * Gives the UI layer session operations by passing each call unchanged to the injected
 * GameSessionRepo, so storage, id format and missing-session behavior all come from whichever repo
 * is bound.
 */
package com.obdavo.utils.game_session

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.start_game.domain.model.EndGameResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Thin VM that delegates session operations to the GameSessionRepo.
 */
@HiltViewModel
class GameSessionViewModel @Inject constructor(
    private val repo: GameSessionRepo,
    private val savedState: SavedStateHandle
) : ViewModel() {

    /**
     * Returns the id that callers pass to the other methods.
     */
    fun createSession(categoryPlay: CategoryPlay): String =
        repo.create(categoryPlay)

    /**
     * Null when the repo has no session for the id.
     */
    fun getSession(sessionId: String): GameSession? =
        repo.get(sessionId)

    fun addResult(sessionId: String, r: EndGameResult) =
        repo.addResult(sessionId, r)

    fun addResults(sessionId: String, list: List<EndGameResult>) =
        repo.addResults(sessionId, list)

    fun clear(sessionId: String) =
        repo.clear(sessionId)
}
