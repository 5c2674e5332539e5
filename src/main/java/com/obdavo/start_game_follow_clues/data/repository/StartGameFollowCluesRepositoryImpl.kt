/*
 * Implements the domain repository by passing each call unchanged to the Retrofit service. Domain
 * code depends only on the interface, not on HTTP. Nothing here catches exceptions, so network
 * errors and Retrofit's HTTP exceptions reach the caller of either suspend method.
 */
package com.obdavo.start_game_follow_clues.data.repository

import com.obdavo.start_game_follow_clues.data.api.StartGameFollowCluesService
import com.obdavo.start_game_follow_clues.domain.model.GenerateCluesRequest
import com.obdavo.start_game_follow_clues.domain.model.GenerateCluesResponse
import com.obdavo.start_game_follow_clues.domain.model.ValidateAnswerRequest
import com.obdavo.start_game_follow_clues.domain.model.ValidateAnswerResponse
import com.obdavo.start_game_follow_clues.domain.repository.StartGameFollowCluesRepository
import javax.inject.Inject

class StartGameFollowCluesRepositoryImpl @Inject constructor(
    private val startGameFollowCluesService: StartGameFollowCluesService
): StartGameFollowCluesRepository {

    override suspend fun generateClues(
        requestBody: GenerateCluesRequest
    ): GenerateCluesResponse {
        return startGameFollowCluesService.generateClues(requestBody)
    }

    override suspend fun validateAnswer(
        requestBody: ValidateAnswerRequest
    ): ValidateAnswerResponse {
        return startGameFollowCluesService.validateAnswer(requestBody)
    }

}
