package com.obdavo.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.obdavo.R

// Vibration, the click sound and the background music, each following its switch in Settings
// ("vibration", "effect_sounds", "music"; all on until saved otherwise).

private var musicPlayer: MediaPlayer? = null

private fun settingOn(context: Context, key: String): Boolean =
    context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean(key, true)

@Suppress("DEPRECATION")
private fun vibrateFor(context: Context, millis: Long) {
    if (!settingOn(context, "vibration")) return
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(millis)
    }
}

fun vibrate(context: Context) = vibrateFor(context, 40)

// Named apart on the JVM from vibrate(context), which has the same signature there.
@JvmName("vibrateContext")
fun Context.vibrate() = vibrate(this)

fun vibrateLong(context: Context) = vibrateFor(context, 400)

fun playClickSound(context: Context) {
    if (!settingOn(context, "effect_sounds")) return
    // create() answers null when the sound cannot be loaded.
    val player = MediaPlayer.create(context, R.raw.button_click) ?: return
    player.setOnCompletionListener { it.release() }
    player.start()
}

@JvmName("playClickSoundContext")
fun Context.playClickSound() = playClickSound(this)

fun runMusic(context: Context) {
    if (!settingOn(context, "music") || musicPlayer != null) return
    musicPlayer = MediaPlayer.create(context.applicationContext, R.raw.background_music_game)?.apply {
        isLooping = true
        start()
    }
}

fun stopMusic(context: Context) {
    musicPlayer?.run {
        stop()
        release()
    }
    musicPlayer = null
}
