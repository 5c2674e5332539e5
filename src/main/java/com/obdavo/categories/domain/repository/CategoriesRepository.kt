/*
 * Suspending contract that fetches offer strings for a Firestore field, returning either a
 * NetworkError or the list.
 */
package com.obdavo.categories.domain.repository

import arrow.core.Either

import com.obdavo.login.domain.model.NetworkError

interface CategoriesRepository {
    suspend fun getOffers(fireStoreField: String): Either<NetworkError, List<String>>
}
