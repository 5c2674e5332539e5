/*
 * Declares the two suspending calls the clue game's use cases depend on: one to generate word
 * clues and one to check an answer.
 */
package com.obdavo.start_game_follow_clues.domain.repository

import com.obdavo.start_game_follow_clues.domain.model.GenerateCluesRequest
import com.obdavo.start_game_follow_clues.domain.model.GenerateCluesResponse
import com.obdavo.start_game_follow_clues.domain.model.ValidateAnswerRequest
import com.obdavo.start_game_follow_clues.domain.model.ValidateAnswerResponse

interface StartGameFollowCluesRepository {
    suspend fun generateClues(requestBody : GenerateCluesRequest) : GenerateCluesResponse
    /**
     * The use case reads only the status and isEqual fields of the reply.
     */
    suspend fun validateAnswer(requestBody : ValidateAnswerRequest) : ValidateAnswerResponse
}
