/*
 * Declares the two POST calls that Retrofit turns into HTTP requests. Each suspend function sends
 * its request object as the body and returns the decoded response.
 */
package com.obdavo.start_game_follow_clues.data.api

import com.obdavo.start_game_follow_clues.domain.model.GenerateCluesRequest
import com.obdavo.start_game_follow_clues.domain.model.GenerateCluesResponse
import com.obdavo.start_game_follow_clues.domain.model.ValidateAnswerRequest
import com.obdavo.start_game_follow_clues.domain.model.ValidateAnswerResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface StartGameFollowCluesService {
    /**
     * The path is relative to the Retrofit base URL, so the full address depends on how that
     * instance is built.
     */
    @POST("generateClues\n")
    suspend fun generateClues(@Body requestBody: GenerateCluesRequest): GenerateCluesResponse

    @POST("validateAnswer\n")
    suspend fun validateAnswer(@Body requestBody: ValidateAnswerRequest): ValidateAnswerResponse
}
