package com.obdavo.keys.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.obdavo.keys.domain.model.ClaimKeyRequest
import com.obdavo.keys.domain.model.ClaimKeyResponse
import com.obdavo.keys.domain.repository.KeysRepository
import com.obdavo.login.domain.model.ApiError
import com.obdavo.login.domain.model.NetworkError
import javax.inject.Inject

class ClaimKeyUseCase @Inject constructor(
    private val repository: KeysRepository
) {
    suspend operator fun invoke(request: ClaimKeyRequest): Either<NetworkError, ClaimKeyResponse> {
        return try {
            val response = repository.claimKey(request.language, request.fcmToken, request.isFromAd)
            // Only the exact status "success" counts; any other status gives the same error kind as
            // a thrown exception, with no cause.
            if (response.status == "success") {
                response.right()
            } else {
                NetworkError(ApiError.NetworkError).left()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown; any other exception is kept as the network error's cause.
            NetworkError(ApiError.NetworkError, e.nonFatalOrThrow()).left()
        }
    }
}
