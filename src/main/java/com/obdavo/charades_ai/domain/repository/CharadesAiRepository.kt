/*
 * Declares the suspend operations for AI category generation and a stored attempt count. Most
 * return Either with NetworkError on the left, but generateCategory returns the raw response, so
 * GenerateCategoryUseCase wraps its call in a try/catch.
 */
package com.obdavo.charades_ai.domain.repository

import arrow.core.Either
import com.obdavo.categories.domain.model.Category
import com.obdavo.charades_ai.domain.model.GenerateCategoriesRequest
import com.obdavo.charades_ai.domain.model.GenerateCategoriesResponse
import com.obdavo.login.domain.model.NetworkError

interface CharadesAiRepository {
    suspend fun generateCategoryWithAi(keyWord: String, title: String): Either<NetworkError, Category>
    suspend fun generateCategory(requestBody: GenerateCategoriesRequest) : GenerateCategoriesResponse
    suspend fun generateCategoryWithAiTest(): Either<NetworkError, Category>
    suspend fun getAttempts(): Either<NetworkError, Int>
    suspend fun setAttempts(attempts: Int)

}
