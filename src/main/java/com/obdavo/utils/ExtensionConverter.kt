/*
 * Converts Firebase and Google sign-in results into Authentication, putting "N/A" in place of any
 * missing value.
 */
package com.obdavo.utils

import com.obdavo.login.domain.model.Authentication
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser

fun AuthResult.toAuthentication() = Authentication(
    token = user?.uid ?: "N/A",
    name = "Anonymous"
)

/**
 * Unlike the AuthResult version, this one throws if uid is null.
 */
fun FirebaseUser.toAuthentication() = Authentication(
    token = uid!!,
    name = displayName ?: "N/A"
)

/**
 * The token here is the Google ID token, not a Firebase uid.
 */
fun GoogleIdTokenCredential.toAuthentication() = Authentication(
    token = idToken,
    name = displayName ?: "N/A"
)
