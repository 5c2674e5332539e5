/*
 * Applies the language saved in Settings to the activity before any resource is read, then shows
 * the app's Compose content. While the activity is at least started, it collects app-wide events
 * from EventBus. A toast event shows a short toast and a minimize event moves the task to the
 * back. The Compose content is the lambda cached in MainActivityContent, which the activity
 * invokes directly.
 */
package com.obdavo

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obdavo.utils.Event
import com.obdavo.utils.EventBus
import com.obdavo.utils.getLanguageSharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    // The language saved in Settings is applied before any resource is read.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // The configuration sets only the locale, built from the stored language code, so all
        // other fields still come from the base context. The override has to be applied here,
        // before resources are first read, because a ContextThemeWrapper refuses a configuration
        // override once its resources exist.
        applyOverrideConfiguration(Configuration().apply { setLocale(Locale(getLanguageSharedPreferences(newBase))) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The collection is cancelled when the activity stops and started again on its next
            // start, so toasts and minimizing only happen while it is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                EventBus.events.collect { event ->
                    when (event) {
                        // A message fills the resource's placeholder, as in a greeting with the name.
                        is Event.Toast -> Toast.makeText(
                            this@MainActivity,
                            if (event.message == null) getString(event.intRes) else getString(event.intRes, event.message),
                            Toast.LENGTH_SHORT
                        ).show()
                        is Event.MinimizeApp -> moveTaskToBack(true)
                    }
                }
            }
        }
        val content = MainActivityContent.content
        setContent {
            // The cached lambda is typed as a plain Function2, so it is called with the current
            // composer and a zero changed-flags argument.
            content.invoke(currentComposer, 0)
        }
    }
}
