/*
 * One background star: fractional position, size, and twinkle phase and speed, each drawn by
 * random() from the given generator.
 */
package com.obdavo.utils.background

import kotlin.math.PI
import kotlin.random.Random

internal data class TwinkleStar(
    val xFrac: Float,
    val yFrac: Float,
    val radius: Float,
    val phase: Float,
    val speed: Float
) {
    companion object {
        /**
         * yFrac lands in [0, 0.7); radius and speed in [0.4, 2.2); phase in [0, 2π).
         */
        fun random(rng: Random) = TwinkleStar(
            xFrac  = rng.nextFloat(),
            yFrac  = rng.nextFloat() * 0.7f,
            radius = 0.4f + rng.nextFloat() * 1.8f,
            phase  = rng.nextFloat() * 2f * PI.toFloat(),
            speed  = 0.4f + rng.nextFloat() * 1.8f
        )
    }
}
