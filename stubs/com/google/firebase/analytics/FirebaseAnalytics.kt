// Stand-in for Firebase Analytics: events are written to the log, never uploaded.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        // Any name is logged here, whereas the real SDK drops invalid event names.
        Log.d("FirebaseAnalytics", "Event $name: $params")
    }

    companion object {
        internal val instance = FirebaseAnalytics()

        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
