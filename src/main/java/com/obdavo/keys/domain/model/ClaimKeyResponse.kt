package com.obdavo.keys.domain.model

/**
 * Respuesta del backend al claim de una llave.
 */
data class ClaimKeyResponse(
    val status: String
)
