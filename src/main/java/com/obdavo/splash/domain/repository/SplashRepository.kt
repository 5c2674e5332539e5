/*
 * Declares the data operations the splash flow relies on: discontinued versions, maintenance
 * status and category lookup.
 */
package com.obdavo.splash.domain.repository

import arrow.core.Either
import com.obdavo.login.domain.model.NetworkError
import com.obdavo.splash.domain.model.GetCategoriesRequest
import com.obdavo.splash.domain.model.GetCategoriesResponse

interface SplashRepository {
    suspend fun getDiscontinuedVersions(): Either<NetworkError, List<String>>
    suspend fun isMaintenanceActive(): Either<NetworkError, Int>
    /**
     * Unlike the other two, returns no Either, so callers must check the status and handle thrown
     * errors themselves.
     */
    suspend fun getCategories(requestBody: GetCategoriesRequest): GetCategoriesResponse
}
