/*
 * Stores and reads user settings in a private SharedPreferences file named "Settings", and
 * launches share and view intents for the settings screen. Each setter opens that file, writes one
 * key and saves it asynchronously. Each getter reopens the same file and supplies its own default,
 * so the defaults come from this class rather than from storage. Setters and getters pair by key:
 * match_time, vibration, effect_sounds, music and language. A further language-changed flag is
 * only ever set to true. A Context is passed into every call rather than held by the view model.
 */
package com.obdavo.settings.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel

import com.obdavo.login.presentation.utils.sendEvent
import com.obdavo.utils.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SettingsViewModel @Inject constructor(

) : ViewModel() {

    private val _listOfWords = MutableStateFlow<List<String>>(emptyList())
    /**
     * Read-only view of _listOfWords, which starts as an empty list.
     */
    val listOfWords: StateFlow<List<String>> = _listOfWords.asStateFlow()

    fun setMatchTimeSharedPreferences(context: Context , time : Int){
        val preferences = context.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        // Inside the Kotlin apply block the receiver is the Editor, so the inner apply() is
        // Editor.apply, which writes in the background rather than blocking like commit().
        preferences.edit().apply {
            putInt("match_time", time)
            apply()
        }
    }
    fun getMatchTimeSharedPreferences(context: Context) : Int{
        val preferences = context.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        val matchTime = preferences.getInt("match_time", 0)
        // A missing key reads as 0, so anything not above zero falls back to 60. A stored 90
        // returns 90, while a stored 0 or -5 returns 60.
        return if(matchTime > 0) matchTime else 60
    }
    fun setVibrationSharedPreferences(context: Context , vibration : Boolean){
        val preferences = context.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        preferences.edit().apply {
            putBoolean("vibration", vibration)
            apply()
        }
    }
    fun getVibrationSharedPreferences(context: Context) : Boolean{
        val preferences = context.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        // Vibration, effect sounds and music all default to true until the user has saved a value.
        return preferences.getBoolean("vibration", true)
    }
    fun setEffectSoundsSharedPreferences(context: Context , effectSounds : Boolean){
        val preferences = context.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        preferences.edit().apply {
            putBoolean("effect_sounds", effectSounds)
            apply()
        }
    }
    fun getEffectSoundsSharedPreferences(context: Context) : Boolean{
        val preferences = context.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        return preferences.getBoolean("effect_sounds", true)
    }
    fun setMusicSharedPreferences(context: Context , music : Boolean){
        val preferences = context.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        preferences.edit().apply {
            putBoolean("music", music)
            apply()
        }
    }
    fun getMusicSharedPreferences(context: Context) : Boolean{
        val preferences = context.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        return preferences.getBoolean("music", true)
    }
    fun sharedWithFriends(context: Context, message: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }
        // The null title still wraps the intent in the system chooser, so the user picks a target
        // app each time instead of a default handler.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }
    fun redirectStoreOrWeb(context: Context, url: String) {
        val uri: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed app can view the URI; in that case the
        // call does nothing and gives no feedback.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
    fun setLanguageSharedPreferences(context: Context , language : String){
        val preferences = context.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        preferences.edit().apply {
            putString("language", language)
            apply()
        }
    }
    fun getLanguageSharedPreferences(context: Context): String? {
        val preferences = context.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        // The null default lets callers tell "never chosen" apart from a stored language.
        return preferences.getString("language", null)
    }
    fun setLanguageChanged(context : Context ){
        val preferences = context.getSharedPreferences(
            "Settings",
            Context.MODE_PRIVATE
        )
        preferences.edit().apply{
            // Only ever written as true here; nothing in this class clears it.
            putBoolean("language-changed", true)
            apply()
        }
    }
    /**
     * Wraps the string resource id in an Event.Toast and hands it to sendEvent.
     */
    fun executeToast(intRes: Int){
        sendEvent(
            event = Event.Toast(
                intRes
            )
        )
    }

}
