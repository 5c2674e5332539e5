/*
 * Turns a repository category fetch into an Either, giving the categories when the status reports
 * success and a network error in every other case.
 */
package com.obdavo.splash.domain.usecase

import arrow.core.Either
import com.obdavo.categories.domain.model.Category
import com.obdavo.login.domain.model.ApiError
import com.obdavo.login.domain.model.NetworkError
import com.obdavo.splash.domain.model.GetCategoriesRequest
import com.obdavo.splash.domain.repository.SplashRepository
import javax.inject.Inject

class GetCategoriesUseCase @Inject constructor(
    private val repository: SplashRepository
) {
    suspend operator fun invoke(requestBody: GetCategoriesRequest): Either<NetworkError, List<Category>> {
       return try {
           val result = repository.getCategories(requestBody)
           // Only the exact lowercase string "success" counts; any other status, even one
           // differing only in letter case, becomes a Left.
           if(result.status == "success"){
               Either.Right(result.categories)
           }else{
               Either.Left(NetworkError(error = ApiError.NetworkError))
           }
        }catch(exception:Exception){
           // Any exception from the repository call is reported as the same network error, so
           // callers cannot tell it apart from a bad status.
           Either.Left(NetworkError(error = ApiError.NetworkError))
        }
    }
}
