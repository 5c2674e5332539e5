/*
 * Reads the Lottie animation's current progress on every call rather than capturing it once.
 */
package com.obdavo.start_game_follow_clues.presentation

import com.airbnb.lottie.compose.LottieAnimationState

internal class LifeProgressProvider(
    private val progress: LottieAnimationState,
) : () -> Float {
    override fun invoke(): Float = progress.progress
}
