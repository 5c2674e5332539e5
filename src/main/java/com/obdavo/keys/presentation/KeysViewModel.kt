/*
 * Drives a key-claiming screen from the signed-in user's key data, a one-second countdown and user
 * actions. Auth changes feed a flow that switches to the repository's key stream for the current
 * uid. Each emission recomputes whether a key can be claimed and how many seconds remain. A
 * separate loop counts that value down between emissions. Claims, made directly or after a
 * rewarded ad, go through the use case and write to the same state flow the UI observes.
 */
package com.obdavo.keys.presentation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdavo.R
import com.obdavo.keys.domain.model.ClaimKeyRequest
import com.obdavo.keys.domain.model.KeyState
import com.obdavo.keys.domain.repository.KeysRepository
import com.obdavo.keys.domain.usecase.ClaimKeyUseCase
import com.obdavo.login.presentation.utils.sendEvent
import com.obdavo.utils.Event
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@HiltViewModel
class KeysViewModel @Inject constructor(
    private val keysRepository: KeysRepository,
    private val claimKeyUseCase: ClaimKeyUseCase,
    private val auth: FirebaseAuth,
    private val firebaseMessaging: FirebaseMessaging,
    private val application: Application,
) : ViewModel() {

    /**
     * Every update reads the current value and writes a copy, so fields not named in copy keep
     * their previous values.
     */
    private val _uiState = MutableStateFlow(KeyUiState())
    val uiState: StateFlow<KeyUiState> = _uiState.asStateFlow()

    /**
     * Two independent coroutines run in viewModelScope until the ViewModel is cleared; the
     * countdown loop never ends on its own.
     */
    init {
        viewModelScope.launch {
            observeKeysState()
        }
        viewModelScope.launch {
            runCountdownLoop()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun authStateAsFlow(): Flow<FirebaseUser?> = callbackFlow {
        // trySend is used because the listener callback cannot suspend.
        val listener = FirebaseAuth.AuthStateListener { firebaseAuth -> trySend(firebaseAuth.currentUser) }
        auth.addAuthStateListener(listener)
        // awaitClose keeps the flow open and unregisters the listener once the collector is
        // cancelled, such as when viewModelScope ends.
        awaitClose { auth.removeAuthStateListener(listener) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun observeKeysState() {
        // flatMapLatest cancels the previous user's key stream whenever the user changes, so a
        // stale stream cannot overwrite the state for the new user.
        authStateAsFlow()
            .flatMapLatest { firebaseUser ->
                if (firebaseUser != null) {
                    keysRepository.observeKeysData(firebaseUser.uid)
                } else {
                    // A signed-out user becomes a single null, which the collector treats as
                    // disconnected.
                    flowOf(null)
                }
            }
            .collect { keysData ->
                if (keysData == null) {
                    // Only isConnected changes here; the key state and count from the last user
                    // stay in the state.
                    _uiState.value = _uiState.value.copy(isConnected = false)
                    return@collect
                }

                // Both values come from the same claim time, but each reads the clock separately.
                val keyState = resolveKeyState(keysData.keysLastClaimed)
                val remainingSeconds = resolveRemainingSeconds(keysData.keysLastClaimed)

                _uiState.value = _uiState.value.copy(
                    keyState = keyState,
                    remainingSeconds = remainingSeconds,
                    isAdAvailable = !keysData.fromAdClaimed,
                    keysCount = keysData.keysCount,
                    isConnected = true,
                )
            }
    }

    /**
     * A null claim time gives AVAILABLE. For example, with a claim at 1,000 ms the cooldown ends
     * at 86,401,000 ms: at 86,400,999 the result is WAITING, and at 86,401,000 it is AVAILABLE.
     */
    private fun resolveKeyState(keysLastClaimed: Long?): KeyState {
        if (keysLastClaimed == null) return KeyState.AVAILABLE
        val nowMs = System.currentTimeMillis()
        val cooldownEndMs = keysLastClaimed + KEY_COOLDOWN_MS
        return if (nowMs >= cooldownEndMs) KeyState.AVAILABLE else KeyState.WAITING
    }

    private fun resolveRemainingSeconds(keysLastClaimed: Long?): Long {
        if (keysLastClaimed == null) return 0L
        val nowMs = System.currentTimeMillis()
        val cooldownEndMs = keysLastClaimed + KEY_COOLDOWN_MS
        val remainingMs = cooldownEndMs - nowMs
        // Integer division rounds down, so 5,500 ms remaining gives 5 seconds.
        return if (remainingMs <= 0) 0L else remainingMs / 1000L
    }

    /**
     * Decrements the stored seconds instead of reading the clock; the next repository emission
     * recalculates the value from the clock.
     */
    private suspend fun runCountdownLoop() {
        while (true) {
            delay(1_000L)
            val currentState = _uiState.value
            // Ticks are skipped while disconnected or when no cooldown is running.
            if (!currentState.isConnected || currentState.keyState != KeyState.WAITING) continue

            val newRemaining = currentState.remainingSeconds - 1L
            // From 1 second remaining, the next tick switches to AVAILABLE with 0.
            if (newRemaining <= 0L) {
                _uiState.value = currentState.copy(
                    keyState = KeyState.AVAILABLE,
                    remainingSeconds = 0L,
                )
            } else {
                _uiState.value = currentState.copy(remainingSeconds = newRemaining)
            }
        }
    }

    fun collectKey(isFromAd: Boolean = false) {
        viewModelScope.launch {
            // isLoading stays true until the use case returns, whichever way it goes.
            _uiState.value = _uiState.value.copy(isLoading = true)
            // An empty token is sent when the FCM token can't be fetched
            val token = runCatching { firebaseMessaging.token.await() }.getOrDefault("")
            // Uses the language code of the first locale in the app's configuration.
            val language = application.resources.configuration.locales[0].language
            // The first branch only clears loading. The second starts a full 86,400-second
            // cooldown locally and turns on confetti without waiting for the repository to emit.
            claimKeyUseCase(ClaimKeyRequest(language, token, isFromAd)).fold({
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                )
            }, { response ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    keyState = KeyState.WAITING,
                    remainingSeconds = KEY_COOLDOWN_MS / 1000L,
                    showConfetti = true,
                )
            })
        }
    }

    /**
     * Resets the confetti flag that a successful claim sets.
     */
    fun onConfettiFinished() {
        _uiState.value = _uiState.value.copy(showConfetti = false)
    }

    /**
     * Every callback clears isAdLoading. On reward, the key is claimed through collectKey with
     * isFromAd set to true.
     */
    fun executeRewardedAd() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isAdLoading = true)
            sendEvent(
                Event.RewardedAd(
                    id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    onRewardReceive = {
                        _uiState.value = _uiState.value.copy(isAdLoading = false)
                        collectKey(isFromAd = true)
                    },
                    onAdClosedBeforeCompletion = {
                        sendEvent(Event.Toast(R.string.error_close_ad_to_early))
                        _uiState.value = _uiState.value.copy(isAdLoading = false)
                    },
                    onError = {
                        sendEvent(Event.Toast(R.string.error_loading_advertising))
                        _uiState.value = _uiState.value.copy(isAdLoading = false)
                    }
                )
            )
        }
    }

    companion object {
        // 24 hours between key claims
        private const val KEY_COOLDOWN_MS = 86_400_000L
    }
}
