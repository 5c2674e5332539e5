/*
 * Declares a Retrofit endpoint that posts a GetCategoriesRequest body and suspends until a
 * GetCategoriesResponse comes back.
 */
package com.obdavo.splash.data.api

import com.obdavo.splash.domain.model.GetCategoriesRequest
import com.obdavo.splash.domain.model.GetCategoriesResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SplashService {
    @POST("getCategories\n")
    suspend fun getCategories(@Body requestBody: GetCategoriesRequest): GetCategoriesResponse
}
