package com.obdavo.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import java.util.Locale

/**
 * Reads a string in localeCode, whatever language the app is shown in now.
 */
fun getLocalizedString(context: Context, res: Int, localeCode: String): String {
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(Locale(localeCode))
    return context.createConfigurationContext(configuration).getString(res)
}

/**
 * Starts the activity afresh in a new task and closes this one, so the app begins again at Splash
 * and attachBaseContext applies the saved language.
 */
fun restartActivity(context: Context) {
    val activity = context as Activity
    val intent = Intent(activity, activity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    activity.startActivity(intent)
    activity.finish()
}

/**
 * The installed versionName, or an empty text when the package has none.
 */
fun Context.getAppVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""
