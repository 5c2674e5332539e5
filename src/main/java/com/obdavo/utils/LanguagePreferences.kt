package com.obdavo.utils

import android.content.Context

/**
 * The language saved in Settings, or the app's own language, Spanish, while none has been chosen.
 */
fun getLanguageSharedPreferences(context: Context): String {
    val preferences = context.getSharedPreferences(
        "Settings",
        Context.MODE_PRIVATE
    )
    return preferences.getString("language", null) ?: "es"
}
