/*
 * Turns a generation request into a Category by calling the repository and mapping its response. A
 * non-success status and a thrown exception both become the same
 * NetworkError(ApiError.NetworkError) left value, so callers cannot tell the two failures apart.
 */
package com.obdavo.charades_ai.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.charades_ai.domain.model.GenerateCategoriesRequest
import com.obdavo.charades_ai.domain.repository.CharadesAiRepository
import com.obdavo.login.domain.model.ApiError
import com.obdavo.login.domain.model.NetworkError
import javax.inject.Inject

class GenerateCategoryUseCase @Inject constructor(
    private val repository: CharadesAiRepository
) {
    suspend operator fun invoke(requestBody: GenerateCategoriesRequest) : Either<NetworkError, Category> {
        try {
            val categoryFromApi = repository.generateCategory(requestBody)
        // TODO add better error handling than Generic y status failure
        if(categoryFromApi.status != "success"){
            // The check is an exact string match, so "Success" or "ok" also fails here.
            return NetworkError(ApiError.NetworkError).left()
        }
            // The topic becomes the category name, and color and icon are fixed, so every
            // generated category looks alike.
            val category = Category(
                name = requestBody.topic,
                color = "#34495e",
                icon = R.drawable.ic_face_star_50,
                aiLevel = categoryFromApi.wordsAI,
                isForAdult = categoryFromApi.forAdult,
                )

            return category.right()
        }catch (e: Exception){
            return NetworkError(ApiError.NetworkError).left()
        }
    }
}
