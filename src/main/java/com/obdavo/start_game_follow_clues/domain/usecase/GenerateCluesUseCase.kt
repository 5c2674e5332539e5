/*
 * Calls the repository to generate clues and wraps the outcome in an Either. Right holds the word
 * clues only when the response status equals "success". Any other status, or any exception thrown
 * by the call, becomes the same Left network error, so callers cannot tell the two failures apart.
 */
package com.obdavo.start_game_follow_clues.domain.usecase

import arrow.core.Either
import com.obdavo.login.domain.model.ApiError
import com.obdavo.login.domain.model.NetworkError
import com.obdavo.start_game_follow_clues.domain.model.GenerateCluesRequest
import com.obdavo.start_game_follow_clues.domain.model.WordClues
import com.obdavo.start_game_follow_clues.domain.repository.StartGameFollowCluesRepository
import javax.inject.Inject

class GenerateCluesUseCase @Inject constructor(
    private val repository: StartGameFollowCluesRepository
) {
    suspend operator fun invoke(requestBody: GenerateCluesRequest): Either<NetworkError, List<WordClues>> {
        return try {
            val response = repository.generateClues(requestBody)
            // The comparison is exact and case-sensitive, so a status of "Success" goes to Left.
            if (response.status == "success") {
                Either.Right(response.wordsClues)
            }
            else{
                Either.Left(NetworkError(ApiError.NetworkError))
            }
        } catch (e: Exception) {
            Either.Left(NetworkError(ApiError.NetworkError))
        }
    }
}
