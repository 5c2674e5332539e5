package com.obdavo.keys.domain.model

/**
 * Datos de llaves del usuario en Firestore.
 * Espejo de los campos {keys, keysLastClaimed, fromAdClaimed} del documento del usuario.
 */
data class KeysData(
    val keysCount: Int = 0,
    val keysLastClaimed: Long? = null,   // epoch millis (Timestamp de Firestore)
    val fromAdClaimed: Boolean = false
)
