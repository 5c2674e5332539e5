// Stand-in for Firebase Cloud Messaging: with no Google Play services here, no registration token can be had.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {

    // Fails as the real token request does on a device without Google Play services.
    val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        private val instance = FirebaseMessaging()

        fun getInstance(): FirebaseMessaging = instance
    }
}
