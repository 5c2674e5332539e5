/*
 * Holds one immutable snapshot of the keys screen; the defaults describe an available key with no
 * countdown, no keys, no ads loading and no connection.
 */
package com.obdavo.keys.presentation

import com.obdavo.keys.domain.model.KeyState

data class KeyUiState(
    val keyState: KeyState = KeyState.AVAILABLE,
    val remainingSeconds: Long = 0L,
    val isLoading: Boolean = false,
    val isAdLoading: Boolean = false,
    val isAdAvailable: Boolean = true,
    val keysCount: Int = 0,
    val isConnected: Boolean = false,
    val showConfetti: Boolean = false,
)
