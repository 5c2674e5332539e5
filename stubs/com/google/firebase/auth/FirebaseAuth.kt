// Stand-in for Firebase Authentication: a process-wide, in-memory sign-in with no server behind it.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import org.json.JSONObject

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    var currentUser: FirebaseUser? = null
        private set

    private val listeners = mutableListOf<AuthStateListener>()

    fun signInAnonymously(): Task<AuthResult> =
        signIn(FirebaseUser(UUID.randomUUID().toString(), null, null, true))

    /**
     * Signs in the user that the credential's Google ID token (a JWT) names: its "sub", "name" and
     * "email" claims. A token that cannot be read fails the task.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = try {
            val payload = credential.idToken.orEmpty().split(".")[1]
            val claims = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP)))
            FirebaseUser(
                uid = claims.getString("sub"),
                displayName = claims.optString("name").takeIf { it.isNotEmpty() },
                email = claims.optString("email").takeIf { it.isNotEmpty() },
                isAnonymous = false
            )
        } catch (e: Exception) {
            return Tasks.forException(IllegalArgumentException("The credential's ID token cannot be read", e))
        }
        return signIn(user)
    }

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    /**
     * The listener is told the current state at once, and again on every sign-in and sign-out.
     */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    // A copy, as a listener may remove itself while it is told.
    private fun notifyListeners() {
        listeners.toList().forEach { it.onAuthStateChanged(this) }
    }

    companion object {
        private val instance = FirebaseAuth()

        fun getInstance(): FirebaseAuth = instance
    }
}
