/*
 * Holds whether the tutorial is shown, as Compose state mirrored in private shared preferences
 * under one boolean key, and logs tutorial completion to Firebase Analytics. Construction loads
 * the stored flag, which replaces the initial true before any caller reads it;
 * setTutorialUserDefaults sets both state and storage to true.
 */
package com.obdavo.tutorial.presentation

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TutorialViewModel @Inject constructor(
    private val application: Application,
    private val firebaseAuth: FirebaseAuth
) : ViewModel() {

    private val showTutorialState: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Reads go through the snapshot state, so composables reading this recompose on change.
     */
    var showTutorial: Boolean
        get() = showTutorialState.value
        private set(value) {
            showTutorialState.value = value
        }

    /**
     * Must stay above the init block: properties initialize in declaration order and init reads
     * prefs.
     */
    private val prefs: SharedPreferences = application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    init {
        getTutorialUserDefaults()
    }

    fun setTutorialUserDefaults() {
        showTutorial = true
        // .apply() writes asynchronously
        prefs.edit().putBoolean("tutorial-open-app", true).apply()
    }

    fun getTutorialUserDefaults(): Boolean {
        // A missing key yields false, so a first launch hides the tutorial.
        return if (prefs.contains("tutorial-open-app")) {
            val show = prefs.getBoolean("tutorial-open-app", false)
            showTutorial = show
            show
        } else {
            // No stored value yet
            showTutorial = false
            false
        }
    }

    /**
     * Logs the completion of the tutorial to Firebase Analytics.
     */
    fun logTutorialCompleted(method: String, stepsCompleted: Int) {
        val user = firebaseAuth.currentUser
        val bundle = Bundle()
        bundle.putString("completion_method", method)
        bundle.putInt("steps_completed", stepsCompleted)

        // Set only from whether a current user exists: signed in gives google, otherwise
        // anonymous.
        val authMethod = if (user != null) {
            "google"
        } else {
            "anonymous"
        }
        bundle.putString("method", authMethod)
        Firebase.analytics.logEvent("tutorial_completed", bundle)
    }
}
