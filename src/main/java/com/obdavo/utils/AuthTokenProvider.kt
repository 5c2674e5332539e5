package com.obdavo.utils

import com.google.firebase.auth.FirebaseAuth

/**
 * Supplies the signed-in user's id for the game server's requests; null while nobody is signed in.
 */
class AuthTokenProvider {
    fun getToken(): String? = FirebaseAuth.getInstance().currentUser?.uid
}
