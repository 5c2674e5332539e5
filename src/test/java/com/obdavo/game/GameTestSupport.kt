package com.obdavo.game

import android.content.Context
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

internal val context: Context get() = ApplicationProvider.getApplicationContext()

// The app's own language ("es" until one is chosen in Settings), as MainActivity shows it.
private val appResources get() = context.createConfigurationContext(
    Configuration(context.resources.configuration).apply { setLocale(Locale("es")) }
).resources

internal fun text(id: Int, vararg args: Any): String = appResources.getString(id, *args)

internal fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(20_000) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

internal fun ComposeTestRule.waitForDescription(description: String) =
    waitUntil(20_000) { onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }

/** From the app's start (signed in as a guest) to the Categories tab, the VIP dialog closed. */
internal fun ComposeTestRule.openCategoriesTab() {
    waitForDescription("Log - Tutorial")
    onNodeWithContentDescription("Log - Tutorial").performClick()
    waitForText(text(com.obdavo.R.string.categories_title_free), substring = true)
}

/**
 * The phone's rotation sensor, as the game reads it. Sounds load as one-second clips, as
 * Robolectric plays no audio files.
 */
internal object Phone {
    private val sensorManager get() = context.getSystemService(SensorManager::class.java)!!
    private val rotation: Sensor by lazy { ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR) }

    fun install() {
        shadowOf(sensorManager).addSensor(rotation)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /** The phone rolled by [degrees] about its long side, held level: -80 is on the forehead. */
    fun roll(degrees: Float, pitch: Float = 0f) {
        val half = Math.toRadians(degrees.toDouble()) / 2
        // A rotation about the device's y axis then a small one about x for the pitch.
        val p = Math.toRadians(pitch.toDouble()) / 2
        val values = floatArrayOf(
            (sin(p) * cos(half)).toFloat(), (cos(p) * sin(half)).toFloat(),
            (sin(p) * sin(half)).toFloat(), (cos(p) * cos(half)).toFloat()
        )
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(rotation).setValues(values).setTimestamp(System.nanoTime()).build()
        )
    }

    /** Lets the view model's answer pause (half a second) run out. */
    fun pause(millis: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
