package com.obdavo.utils.background

import kotlin.random.Random

/** A single shooting star. All positions/sizes are fractions; durations are seconds. */
internal data class ShootingStar(
    val xFrac: Float,       // start x as fraction of width (0.5..1.1)
    val yFrac: Float,       // start y (0..0.28 of height)
    val angleDeg: Float,    // travel angle, measured downward ≈ 18..46°
    val trailFrac: Float,   // trail length as fraction of width (0.22..0.40)
    val durationSec: Float, // time across the visible screen (0.8..1.6s)
    val periodSec: Float,   // full loop length, ~3.5..7.5s
    val phaseOffset: Float, // loop offset as fraction 0..1 so stars fire one-by-one
    val thickness: Float,   // core stroke width px (3..6)
) {
    companion object {
        /**
         * Pass total > 0 and index in 0 until total. Offsets then spread evenly: 4 stars get 0,
         * 0.25, 0.5, 0.75. A total of zero gives NaN or infinity.
         */
        fun random(rng: Random, index: Int, total: Int) = ShootingStar(
            xFrac = 0.50f + rng.nextFloat() * 0.60f,
            yFrac = rng.nextFloat() * 0.28f,
            angleDeg = 18f + rng.nextFloat() * 28f,
            trailFrac = 0.22f + rng.nextFloat() * 0.18f,
            durationSec = 0.8f + rng.nextFloat() * 0.80f,
            periodSec = 3.5f + rng.nextFloat() * 4.0f,
            phaseOffset = index.toFloat() / total,
            thickness = 3f + rng.nextFloat() * 3f,
        )
    }
}
