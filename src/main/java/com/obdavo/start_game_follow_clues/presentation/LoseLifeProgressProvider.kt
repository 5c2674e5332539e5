/*
 * Returns the given Lottie animation state's progress each time it is invoked, so callers always
 * read the live value.
 */
package com.obdavo.start_game_follow_clues.presentation

import com.airbnb.lottie.compose.LottieAnimationState

internal class LoseLifeProgressProvider(
    private val progressLives: LottieAnimationState,
) : () -> Float {
    override fun invoke(): Float = progressLives.progress
}
