/*
 * Releases the countdown MediaPlayer when the owning DisposableEffect is disposed; the player
 * cannot be used after release.
 */
package com.obdavo.start_game_follow_clues.presentation

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult

internal class MediaCountDownDisposer(
    private val mediaCountDown: MediaPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        mediaCountDown.release()
    }
}
