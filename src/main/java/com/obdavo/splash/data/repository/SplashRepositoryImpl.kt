/*
 * Reads splash-time settings from Firestore and forwards category requests to the REST service.
 * The two Firestore reads wrap their result in Either. Non-fatal exceptions become a NetworkError
 * through toNetworkError, while fatal ones are rethrown. Missing fields fall back to defaults
 * instead of failing.
 */
package com.obdavo.splash.data.repository

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import com.obdavo.login.data.mapper.toNetworkError
import com.obdavo.login.domain.model.NetworkError
import com.obdavo.splash.data.api.SplashService
import com.obdavo.splash.domain.model.GetCategoriesRequest
import com.obdavo.splash.domain.model.GetCategoriesResponse
import com.obdavo.splash.domain.repository.SplashRepository
import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class SplashRepositoryImpl @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val splashService: SplashService
) : SplashRepository {

    override suspend fun isMaintenanceActive(): Either<NetworkError, Int> {
        return try {
            Either.Right(fetchMaintenance())
        } catch (e: Throwable) {
            // Fatal errors are rethrown, the rest become a NetworkError
            Either.Left(e.nonFatalOrThrow().toNetworkError())
        }
    }

    override suspend fun getDiscontinuedVersions(): Either<NetworkError, List<String>> {
        return try {
            Either.Right(fetchDiscontinuedVersions())
        } catch (e: Throwable) {
            Either.Left(e.nonFatalOrThrow().toNetworkError())
        }
    }

    /**
     * Unlike the Firestore reads, this has no try/catch, so network or decoding exceptions reach
     * the caller directly.
     */
    override suspend fun getCategories(requestBody: GetCategoriesRequest): GetCategoriesResponse {
        return splashService.getCategories(requestBody = requestBody)
    }

    private suspend fun fetchMaintenance(): Int {
        val doc = firestore.collection("maintenance")
            .document("Maintenance")
            .get()
            .await()
        // Any numeric type is accepted and truncated, so 2.7 gives 2. A missing field or a
        // non-number gives 0.
        return (doc?.get("hours") as? Number)?.toInt() ?: 0
    }

    private suspend fun fetchDiscontinuedVersions(): List<String> {
        val doc = firestore.collection("discontinued-versions")
            .document("Android")
            .get()
            .await()
        // Only the List type is checked at runtime. A missing field or a non-list value gives an
        // empty list.
        @Suppress("UNCHECKED_CAST")
        return doc?.get("versions") as? List<String> ?: emptyList()
    }

}
