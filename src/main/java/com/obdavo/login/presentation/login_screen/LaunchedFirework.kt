package com.obdavo.login.presentation.login_screen

import androidx.compose.ui.graphics.Color

/**
 * One firework of the login background: its apex as fractions of the screen, its particles, its
 * burst radius as a fraction of the screen height and the wall-clock time it was launched.
 */
data class LaunchedFirework(
    val xFrac: Float,
    val yFrac: Float,
    val particles: List<FwParticle>,
    val maxRadFrac: Float,
    val launchTimeMs: Long
)

/**
 * One particle of a burst: its direction in degrees, its speed factor, colour and stroke size.
 */
data class FwParticle(
    val angleDeg: Float,
    val speed: Float,
    val color: Color,
    val size: Float
)
