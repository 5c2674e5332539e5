/*
 * Immutable login screen state, holding a loading flag, an optional authentication result and an
 * optional error message.
 */
package com.obdavo.login.presentation.login_screen

import com.obdavo.login.domain.model.Authentication

data class LoginViewState(
    val isLoading: Boolean = false,
    val authentication: Authentication? = null,
    val error: String? = null,
)
