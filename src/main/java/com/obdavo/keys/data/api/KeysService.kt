/*
 * Declares a Retrofit call that posts a key-claim request body to claimDailyKey and suspends until
 * the parsed response arrives.
 */
package com.obdavo.keys.data.api

import com.obdavo.keys.domain.model.ClaimKeyRequest
import com.obdavo.keys.domain.model.ClaimKeyResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface KeysService {
    @POST("claimDailyKey")
    suspend fun claimDailyKey(
        @Body requestBody: ClaimKeyRequest
    ): ClaimKeyResponse
}
