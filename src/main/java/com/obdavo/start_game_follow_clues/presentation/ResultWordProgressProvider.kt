/*
 * Reports the progress of one of two Lottie animations, chosen by whether the word was answered
 * correctly.
 */
package com.obdavo.start_game_follow_clues.presentation

import com.airbnb.lottie.compose.LottieAnimationState

internal class ResultWordProgressProvider(
    private val isCorrect: Boolean,
    private val progressCorrect: LottieAnimationState,
    private val progressSkip: LottieAnimationState,
) : () -> Float {
    /**
     * isCorrect is fixed at construction, so an instance always reads the same animation.
     */
    override fun invoke(): Float = if (isCorrect) {
        progressCorrect.progress
    } else {
        progressSkip.progress
    }
}
