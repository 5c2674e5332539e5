/*
 * Streams one user's key fields from Firestore as a live flow and forwards key claims to the HTTP
 * service. The flow attaches a snapshot listener to that user's document and detaches it when
 * collection stops.
 */
package com.obdavo.keys.data.repository

import com.obdavo.keys.data.api.KeysService
import com.obdavo.keys.domain.model.ClaimKeyRequest
import com.obdavo.keys.domain.model.ClaimKeyResponse
import com.obdavo.keys.domain.model.KeysData
import com.obdavo.keys.domain.repository.KeysRepository
import com.google.firebase.firestore.FirebaseFirestore

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class KeysRepositoryImpl @Inject constructor(
    private val keysService: KeysService,
    private val firestore: FirebaseFirestore
) : KeysRepository {

    override fun observeKeysData(userId: String): Flow<KeysData?> = callbackFlow {
        val listener = firestore.collection("users")
            .document(userId)
            .addSnapshotListener { snapshot, error ->
                if (error != null || snapshot == null) {
                    trySend(null)
                    return@addSnapshotListener
                }
                // A user without a document is reported as zero keys, never claimed, ad not used.
                if (!snapshot.exists()) {
                    trySend(KeysData(0, null, false))
                    return@addSnapshotListener
                }
                // Absent fields fall back to defaults, and the timestamp becomes epoch millis.
                val count = snapshot.getLong("keys")?.toInt() ?: 0
                val lastClaimed = snapshot.getTimestamp("keysLastClaimed")?.toDate()?.time
                val fromAdClaimed = snapshot.getBoolean("fromAdClaimed") ?: false
                trySend(KeysData(count, lastClaimed, fromAdClaimed))
            }
        // Keeps the flow open until cancellation, then removes the listener.
        awaitClose { listener.remove() }
    }

    override suspend fun claimKey(
        language: String,
        fcmToken: String,
        isFromAd: Boolean
    ): ClaimKeyResponse {
        return keysService.claimDailyKey(
            ClaimKeyRequest(language, fcmToken, isFromAd)
        )
    }
}
