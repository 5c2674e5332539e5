// Stand-in for Cloud Firestore's ListenerRegistration: removes a snapshot listener.
package com.google.firebase.firestore

fun interface ListenerRegistration {
    fun remove()
}
