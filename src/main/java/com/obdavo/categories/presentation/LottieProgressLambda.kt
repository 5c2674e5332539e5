/*
 * Exposes a Lottie animation's current progress as a function read at call time.
 */
package com.obdavo.categories.presentation

import com.airbnb.lottie.compose.LottieAnimationState

internal class LottieProgressLambda(
    private val progress: LottieAnimationState
) : () -> Float {
    override fun invoke(): Float = progress.value
}
