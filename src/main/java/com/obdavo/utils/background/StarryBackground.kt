package com.obdavo.utils.background

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

@Composable
fun StarryAnimatedBackground(modifier : Modifier = Modifier) : Unit {

    val infiniteTransition = rememberInfiniteTransition(label = "bgTime")

    // Runs 0 to 600 over 600,000 ms, so the value is in seconds. It restarts at 0 every ten
    // minutes.
    val timeSec : Float by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 600f, // 10 minutes
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 600_000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "timeSec"
    )

    // A fixed seed gives the same star layout on every launch. remember keeps it across
    // recompositions.
    val twinkleRandom : Random = remember{Random(42)}

    val twinkleStars = remember{
        List(size = 140){TwinkleStar.random(twinkleRandom)}
    }

    Canvas(modifier = modifier){
        twinkleStars.forEach{star ->
          drawTwinkleStar(star,timeSec)
        }
    }

}

@Composable
fun MainScreenBackground(modifier : Modifier = Modifier, content: @Composable BoxScope.() -> Unit) : Unit {

    // The five colours sit at 0, 0.25, 0.5, 0.75 and 1 of the height. Dark blue is flat to 25%,
    // light blue is flat from 50% to 75%, and white appears only at the bottom.
    Box(modifier = modifier
        .fillMaxSize()
        .background(
            brush = Brush.verticalGradient(
                // Duplicated colours keep each zone flat before blending into the next.
                colors = listOf(
                    Color(0xFF3873A6),
                    Color(0xFF3873A6),
                    Color(0xFF539CE1),
                    Color(0xFF539CE1),
                    Color.White,
                )
            )
        )
    ){
        content()
    }
}

private fun DrawScope.drawTwinkleStar(star : TwinkleStar, timeSec : Float) : Unit{
    // With sin between -1 and 1, raw spans 0.20 to 0.96 alpha.
    val raw : Float = sin(star.speed * timeSec + star.phase) * 0.38f + 0.58f
    val brightness : Float = raw.coerceIn(0.05f,1.0f)

    drawCircle(color = Color.White.copy(alpha = brightness), radius = star.radius,
        center = Offset(
            x = star.xFrac * size.width,
            y = star.yFrac * size.height
        )
    )
}

/**
 * Draws one shooting star at [timeSec].
 *
 * The star follows a linear head trajectory across the screen and fades in and out via alpha.
 * The tail trails a fixed distance behind the head, and a bright dot with a soft halo marks the head.
 */
private fun DrawScope.drawShootingStar(ss: ShootingStar, timeSec: Float) {
    // ── Phase (which loop cycle we're on) ────────────────────────────────
    val phase = (timeSec + ss.phaseOffset * ss.periodSec) % ss.periodSec
    // The offset shifts each star's cycle. With period 5 s, offset 0.5 and time 1 s, phase is 3.5,
    // which is idle when the duration is 1.2 s.
    if (phase > ss.durationSec) return   // idle — nothing to draw

    val t = phase / ss.durationSec       // 0f → 1f: head enters, crosses screen, exits

    // ── Direction vectors ────────────────────────────────────────────────
    // angleDeg: degrees measured from horizontal, downward-left = positive.
    val rad = ss.angleDeg * PI.toFloat() / 180f
    // x points left and y points down, because canvas y grows downward.
    val dirX = -cos(rad)
    val dirY = sin(rad)

    // ── Head position — linear travel across the screen width ────────────
    // Head travels leftward up to 1.9 screen widths over its duration.
    val exitMargin = 1.9f
    // At angle 30°, the head's x falls by 1.9 × cos 30°, about 1.65 widths, by t = 1.
    val headTravel = size.width * t * exitMargin

    val headX = ss.xFrac * size.width + dirX * headTravel
    val headY = ss.yFrac * size.height + dirY * headTravel

    // ── Tail position — stays [trailLen] px behind the head ──────────────
    val trailLen = ss.trailFrac * size.width
    // Subtracting the direction puts the tail up and to the right of the head.
    val tailX = headX - dirX * trailLen
    val tailY = headY - dirY * trailLen

    // ── Fade envelope — ramps in over first sixth, out over last sixth ───
    val fade = (minOf(t, 1f - t) * 6f).coerceAtMost(1f)

    // ── Gradient trail: Transparent (tail) → bright (head) ───────────────
    val brush = Brush.linearGradient(
        colors = listOf(
            Color.Transparent,
            Color.White.copy(alpha = fade * 0.55f),
            Color.White.copy(alpha = fade * 0.90f),
        ),
        start = Offset(tailX, tailY),
        end = Offset(headX, headY),
    )
    // The gradient endpoints match the line, so the transparent stop sits exactly on the tail.
    drawLine(
        brush = brush,
        start = Offset(tailX, tailY),
        end = Offset(headX, headY),
        strokeWidth = ss.thickness,
        cap = StrokeCap.Round,
    )

    // ── Bright head dot ──────────────────────────────────────────────────
    // Solid core
    drawCircle(
        color = Color.White.copy(alpha = fade),
        radius = ss.thickness * 1.4f,
        center = Offset(headX, headY),
    )
    // Soft outer halo
    drawCircle(
        color = Color.White.copy(alpha = fade * 0.25f),
        radius = ss.thickness * 3.5f,
        center = Offset(headX, headY),
    )
}
