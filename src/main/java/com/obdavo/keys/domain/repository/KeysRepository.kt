/*
 * Declares the keys data source: a per-user stream of possibly absent key data, and a suspending
 * key claim.
 */
package com.obdavo.keys.domain.repository

import com.obdavo.keys.domain.model.ClaimKeyResponse
import com.obdavo.keys.domain.model.KeysData
import kotlinx.coroutines.flow.Flow

interface KeysRepository {
    fun observeKeysData(userId: String): Flow<KeysData?>
    suspend fun claimKey(language: String, fcmToken: String, isFromAd: Boolean): ClaimKeyResponse
}
