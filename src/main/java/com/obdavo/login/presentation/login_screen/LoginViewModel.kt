/*
 * Runs the login screen's sign-in flows in viewModelScope. Each flow sets its own LoginViewState
 * to loading, then folds the repository's Either into authentication or an error message.
 * isAnonymousState is shared across the flows: Google or Facebook success sets it to false, and
 * getUserIsAnonymous refreshes it. Toasts, app minimizing and the Facebook login itself leave
 * through sendEvent instead of state. For Facebook, the handler of that event calls back into this
 * view model.
 */
package com.obdavo.login.presentation.login_screen

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obdavo.R
import com.obdavo.login.domain.model.Authentication
import com.obdavo.login.domain.repository.LoginRepository
import com.obdavo.login.presentation.utils.sendEvent
import com.obdavo.utils.Event

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : ViewModel() {

    private val _state = MutableStateFlow(LoginViewState())
    val state = _state.asStateFlow()

    /**
     * Starts true, so the user counts as anonymous until the repository or a Google or Facebook
     * success says otherwise.
     */
    private val _isAnonymousState = MutableStateFlow(true)
    val isAnonymousState = _isAnonymousState.asStateFlow()

    /**
     * Each provider has its own flow, so a spinner or error for one sign-in does not show on
     * another provider's control.
     */
    private val _signInAnonymousState = MutableStateFlow(LoginViewState())
    /**
     * The getter types the mutable flow as StateFlow, so callers read it without a setter.
     */
    val signInAnonymousState: StateFlow<LoginViewState> get() = _signInAnonymousState

    private val _signInGoogleState = MutableStateFlow(LoginViewState())
    val signInGoogleState: StateFlow<LoginViewState> get() = _signInGoogleState

    private val _signInFacebookState = MutableStateFlow(LoginViewState())
    val signInFacebookState: StateFlow<LoginViewState> get() = _signInFacebookState

    /**
     * Holds whether the terms checkbox is checked; it starts unchecked.
     */
    private val _isActiveAcceptTerms = MutableStateFlow(false)
    val isActiveAcceptTerms: StateFlow<Boolean> = _isActiveAcceptTerms.asStateFlow()

    fun setStatusCheckTerms(isActive: Boolean) {
        _isActiveAcceptTerms.value = isActive
    }

    /**
     * Only sends a one-off toast event; no state changes here.
     */
    fun reviewTermsToast() {
        sendEvent(Event.Toast(R.string.login_please_review_terms))
    }

    /**
     * Only asks the UI to minimize the app through an event.
     */
    fun closeApp() {
        sendEvent(Event.MinimizeApp(true))
    }

    /**
     * Any NetworkError resets the flag to true, so a failed lookup is treated as an anonymous
     * user.
     */
    fun getUserIsAnonymous() {
        viewModelScope.launch {
            // map and mapLeft are used only for their side effects; the returned Either is
            // discarded.
            loginRepository.getUserIsAnonymous().map { isAnonymousState ->
                _isAnonymousState.value = isAnonymousState
            }.mapLeft {
                _isAnonymousState.value = true
            }
        }
    }

    fun signInAnonymous() {
        viewModelScope.launch {
            // Loading is set before the suspending call, and exactly one of the two branches below
            // clears it.
            _signInAnonymousState.update { state -> state.copy(isLoading = true) }
            // On success, authentication is stored and any earlier error is cleared. On failure,
            // the previous authentication is kept and the ApiError message is stored; for example,
            // NetworkError stores "Network Error".
            loginRepository.singInAnonymous().map { authentication ->
                _signInAnonymousState.update { state ->
                    state.copy(
                        isLoading = false,
                        authentication = authentication,
                        error = null
                    )
                }
            }.mapLeft { networkError ->
                _signInAnonymousState.update { state ->
                    state.copy(
                        isLoading = false,
                        error = networkError.error.message
                    )
                }
            }
        }
    }

    /**
     * Follows the same loading and result steps as signInAnonymous. On success it also clears the
     * anonymous flag and toasts the account name; on failure it sends a generic toast.
     */
    fun signInGoogle(context: Context) {
        viewModelScope.launch {
            _signInGoogleState.update { state -> state.copy(isLoading = true) }
            loginRepository.singInGoogle(context).map { authentication ->
                _isAnonymousState.value = false
                sendEvent(Event.Toast(R.string.login_google_successfully,authentication.name))
                _signInGoogleState.update { state ->
                    state.copy(
                        isLoading = false,
                        authentication = authentication,
                        error = null
                    )
                }
            }.mapLeft { networkError ->
                sendEvent(Event.Toast(R.string.error_generic_message))
                // The state gets the specific ApiError message, while the toast shows only the
                // generic text.
                _signInGoogleState.update { state ->
                    state.copy(
                        isLoading = false,
                        error = networkError.error.message
                    )
                }
            }
        }
    }


    /**
     * No repository call is made. The login runs wherever LoginFacebook is handled, and only the
     * callbacks below end the loading state.
     */
    fun signInFacebook() {
        viewModelScope.launch {
            _signInFacebookState.update { state -> state.copy(isLoading = true) }
            // Only onSuccess stores authentication. Cancel and failure just stop loading, and the
            // failure's error string is not used beyond the generic toast.
            sendEvent(Event.LoginFacebook(
                onSuccess = { authentication:Authentication ->
                    _isAnonymousState.value = false
                    sendEvent(Event.Toast(R.string.login_facebook_successfully,authentication.name))
                    _signInFacebookState.update { state ->
                        state.copy(
                            isLoading = false,
                            authentication = authentication
                        )
                    } },
                onCanceled = {
                    sendEvent(Event.Toast(R.string.login_facebook_canceled))
                    _signInFacebookState.update { state -> state.copy(isLoading = false) }
                    },
                onFailure = { error:String ->
                    sendEvent(Event.Toast(R.string.error_generic_message))
                    _signInFacebookState.update { state -> state.copy(isLoading = false) }
                }
            ))

        }
    }
}
