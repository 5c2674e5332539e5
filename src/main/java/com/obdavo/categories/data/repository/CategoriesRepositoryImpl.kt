/*
 * Fetches a string list from the fixed Firestore document Offers/Banners, picking the field by
 * name, and returns it as an Either whose Left is a mapped NetworkError.
 */
package com.obdavo.categories.data.repository

import arrow.core.Either
import com.obdavo.categories.domain.repository.CategoriesRepository
import com.obdavo.login.data.mapper.toNetworkError
import com.obdavo.login.domain.model.NetworkError
import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class CategoriesRepositoryImpl @Inject constructor(
    private val firestore: FirebaseFirestore
) : CategoriesRepository {

    /**
     * Any exception from the fetch, such as a failed await, becomes a Left instead of propagating.
     */
    override suspend fun getOffers(fireStoreField: String): Either<NetworkError, List<String>> =
        Either.catch {
            fetchCategories(fireStoreField)
        }.mapLeft { e: Throwable ->
            e.toNetworkError()
        }

    private suspend fun fetchCategories(fireStoreField: String): List<String> {
        val document = firestore
            .collection("Offers")
            .document("Banners")
            .get()
            .await()

        // A missing or non-list field gives an empty list; element types are unchecked.
        @Suppress("UNCHECKED_CAST")
        val list = document?.get(fireStoreField) as? List<String>

        return list ?: emptyList()
    }

}
