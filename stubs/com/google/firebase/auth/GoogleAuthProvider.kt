// Stand-in for Firebase Authentication's GoogleAuthProvider: turns a Google ID token into a credential.
package com.google.firebase.auth

object GoogleAuthProvider {

    @Suppress("UNUSED_PARAMETER")
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
