/*
 * Holds the language, FCM token and ad flag sent as a key-claim body.
 */
package com.obdavo.keys.domain.model

data class ClaimKeyRequest(
    val language: String,
    val fcmToken: String,
    val isFromAd: Boolean
)
