/*
 * Reads VIP offer records from one Firestore document and maps them to domain objects, turning any
 * failure into a NetworkError.
 */
package com.obdavo.vip.data.repository

import arrow.core.Either
import com.obdavo.login.data.mapper.toNetworkError
import com.obdavo.login.domain.model.NetworkError
import com.obdavo.vip.domain.model.VipOffer
import com.obdavo.vip.domain.repository.VipRepository
import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class VipRepositoryImpl @Inject constructor(private val firestore: FirebaseFirestore):
    VipRepository {
    override suspend fun getVipOffers(): Either<NetworkError, List<VipOffer>> {
        // Any exception from the read or the casts becomes a Left, so one malformed entry fails
        // the whole call.
        return Either.catch {
            fetchVipOffers()
        }.mapLeft { it.toNetworkError() }
    }

    private suspend fun fetchVipOffers(): List<VipOffer> {
        val offersDoc = firestore.collection("Offers").document("vip-offers").get().await()
        // If the "offers" field is missing or is not a list, the result is an empty list.
        val offers = offersDoc.get("offers") as? List<Map<String, Any>>
        return convertMapToVipOffer(offers.orEmpty())
    }

    private fun convertMapToVipOffer(data: List<Map<String, Any>>): List<VipOffer> {
        // Each map needs string values under "id", "discount" and "original-price". Otherwise the
        // cast throws.
        return data.map { map ->
            VipOffer(
                id = map["id"] as String,
                discount = map["discount"] as String,
                originalPrice = map["original-price"] as String
            )
        }
    }
}
