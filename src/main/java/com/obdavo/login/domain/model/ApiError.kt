/*
 * Lists the sign-in failure kinds, and each kind carries its user-facing message text.
 */
package com.obdavo.login.domain.model

enum class ApiError(val message: String) {
    SignInCancelByUser("Registration cancelled"),
    NetworkError("Network Error"),
    UnknownResponse("Unknown Response"),
    UnknownError("Unknown Error")
}
