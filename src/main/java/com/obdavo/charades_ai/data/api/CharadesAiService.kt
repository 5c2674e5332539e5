/*
 * Declares the Retrofit endpoint that posts a category-generation request as the JSON body and
 * suspends until the parsed response arrives.
 */
package com.obdavo.charades_ai.data.api

import com.obdavo.charades_ai.domain.model.GenerateCategoriesRequest
import com.obdavo.charades_ai.domain.model.GenerateCategoriesResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface CharadesAiService {
    @POST(
        "generateCategories\n"
    )
    suspend fun generateCategories(
        @Body requestBody: GenerateCategoriesRequest
    ): GenerateCategoriesResponse
}
