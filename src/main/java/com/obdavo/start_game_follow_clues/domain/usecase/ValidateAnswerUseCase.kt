/*
 * Asks the repository whether an answer matches and wraps the reply in an Either. Right carries
 * isEqual when the status is exactly "success". Any other status, or a thrown exception, gives the
 * generic Left network error.
 */
package com.obdavo.start_game_follow_clues.domain.usecase

import arrow.core.Either
import com.obdavo.login.domain.model.ApiError
import com.obdavo.login.domain.model.NetworkError
import com.obdavo.start_game_follow_clues.domain.model.ValidateAnswerRequest
import com.obdavo.start_game_follow_clues.domain.repository.StartGameFollowCluesRepository
import javax.inject.Inject

class ValidateAnswerUseCase @Inject constructor(
    private val repository: StartGameFollowCluesRepository
) {
    suspend operator fun invoke(requestBody: ValidateAnswerRequest): Either<NetworkError, Boolean> {
        return try {
            val response = repository.validateAnswer(requestBody)
            if (response.status == "success") {
                // Right(false) means the call worked but the answer did not match, which is not
                // the same as a Left failure.
                Either.Right(response.isEqual)
            }
            else{
                Either.Left(NetworkError(ApiError.NetworkError))
            }
        } catch (e: Exception) {
            Either.Left(NetworkError(ApiError.NetworkError))
        }
    }
}
