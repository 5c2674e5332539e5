/*
 * Wraps a MediaPlayer as a Compose DisposableEffectResult whose dispose releases that player.
 */
package com.obdavo.start_game.presentation

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult

class MediaCountDownDisposable(
    private val mediaCountDown: MediaPlayer
) : DisposableEffectResult {
    override fun dispose() {
        mediaCountDown.release()
    }
}
