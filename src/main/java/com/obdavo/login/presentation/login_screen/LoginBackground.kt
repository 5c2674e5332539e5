/*
 * Draws the login screen background: a starry backdrop with fireworks painted over it on a
 * full-size Canvas. createFirework builds one firework with a random apex, burst radius and 30
 * particles, stamped with the current wall-clock time. The caller passes a list of these to
 * LoginAnimatedBackground. On each draw, drawFirework turns the time since launch into one of
 * three phases: a rising streak, a short expanding flash, then particles spreading under gravity
 * and fading. Positions come only from the clock at draw time, so the animation moves forward
 * whenever the canvas is redrawn.
 */
package com.obdavo.login.presentation.login_screen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.obdavo.utils.background.StarryAnimatedBackground
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

// ── Firework animation constants ──────────────────────────────────────────────
private const val LAUNCH_SEC = 2.5f   // seconds to fly up the screen
/**
 * Phases follow one after another: the burst runs from 2.5 s to 2.9 s after launch, and particles
 * from 2.9 s to 14.9 s.
 */
private const val BURST_SEC  = 0.4f   // seconds for burst expansion
private const val PARTICLE_SEC = 12f  // seconds for particle drift

// fraction of the particle phase after which the tail starts to be erased
private const val ERASE_START_FRAC = 0.28f

/**
 * Must hold at least two colors, because createFirework picks a second color unlike the first;
 * with only one, the filtered list would be empty and random() would throw.
 */
private val FIREWORK_COLORS = listOf(
    Color(0xFFFFD600), // yellow
    Color(0xFFFF3B7A), // pink
    Color(0xFF7BF0FF), // cyan
    Color(0xFFA07BFF), // violet
    Color(0xFFFFAA00)  // amber
)

fun createFirework(): LaunchedFirework {
    val accent = FIREWORK_COLORS.random()
    // Removing the accent first makes the second color always differ from it.
    val color2 = FIREWORK_COLORS.filter { it != accent }.random()
    val count = 30
    // xFrac spans 0.12–0.88 of the width, the apex yFrac spans 0.08–0.38 of the height, and
    // maxRadFrac spans 0.18–0.28 of the height.
    return LaunchedFirework(
        xFrac       = 0.12f + Random.nextFloat() * 0.76f,
        yFrac       = 0.08f + Random.nextFloat() * 0.30f,
        particles   = buildList {
            // Base angles are 12° apart with up to 12° of jitter. Indices 0, 6, 12, 18 and 24 are
            // white, 3, 9, 15, 21 and 27 use color2, and the other 20 use the accent.
            for (i in 0 until count) add(FwParticle(
                angleDeg = i * (360f / count) + Random.nextFloat() * 12f,
                speed    = 0.82f + Random.nextFloat() * 0.36f,
                color    = if (i % 6 == 0) Color.White else if (i % 3 == 0) color2 else accent,
                size     = 2.2f + Random.nextFloat() * 2.8f
            ))
        },
        maxRadFrac  = 0.18f + Random.nextFloat() * 0.10f,
        launchTimeMs = System.currentTimeMillis()
    )
}

// ── Background composable ─────────────────────────────────────────────────────

@Composable
fun LoginAnimatedBackground(
    modifier: Modifier = Modifier,
    launchedFireworks: List<LaunchedFirework> = emptyList(),
) {
    // Children stack in order, so the Canvas paints above the starry background.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        StarryAnimatedBackground(modifier = Modifier.fillMaxSize())

        // Fireworks drawn on an overlay above the starry background
        val onDraw: DrawScope.() -> Unit = remember(launchedFireworks) {
            {
                // The lambda is rebuilt only when a different list is passed in, and it reads the
                // clock each time it runs.
                launchedFireworks.forEach { fw ->
                    drawFirework(this, fw)
                }
            }
        }
        Canvas(modifier = Modifier.fillMaxSize(), onDraw = onDraw)
    }
}

// ── Firework drawing ──────────────────────────────────────────────────────────

private fun drawFirework(drawScope: DrawScope, fw: LaunchedFirework) {
    // Elapsed seconds since launch; this alone decides the phase.
    val t = (System.currentTimeMillis() - fw.launchTimeMs) / 1000f
    val cx = fw.xFrac * drawScope.size.width
    val cy = fw.yFrac * drawScope.size.height   // apex position
    // The radius scales with height rather than width, so the burst size follows screen height.
    val maxRad = fw.maxRadFrac * drawScope.size.height

    when {
        // ── Phase 1: fly up from bottom ───────────────────────────────────
        t < LAUNCH_SEC -> {
            val frac  = t / LAUNCH_SEC
            // The rocket starts 5% below the bottom edge, so it enters from offscreen.
            val startY = drawScope.size.height * 1.05f
            val bodyY  = startY + (cy - startY) * frac
            // The tail lags the body by 15% of the flight and stays at the start until then. At
            // frac 0.5, the tail sits 35% of the way up.
            val tailY  = startY + (cy - startY) * ((frac - 0.15f).coerceAtLeast(0f))
            // Fades in over the first seventh of the launch (about 0.36 s), then stays fully
            // opaque.
            val alpha  = (frac * 7f).coerceAtMost(1f)
            drawScope.drawLine(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.White.copy(alpha = alpha * 0.45f),
                        Color.White.copy(alpha = alpha * 0.9f)
                    ),
                    start = Offset(cx, tailY),
                    end   = Offset(cx, bodyY)
                ),
                start      = Offset(cx, tailY),
                end        = Offset(cx, bodyY),
                strokeWidth = 3f,
                cap        = StrokeCap.Round
            )
            // A bright core drawn under a wider, faint halo.
            drawScope.drawCircle(color = Color.White.copy(alpha = alpha),       radius = 4f,  center = Offset(cx, bodyY))
            drawScope.drawCircle(color = Color.White.copy(alpha = alpha * 0.28f), radius = 9f, center = Offset(cx, bodyY))
        }

        // ── Phase 2: burst ────────────────────────────────────────────────
        t < LAUNCH_SEC + BURST_SEC -> {
            // bt goes 0→1 over 0.4 s: the filled flash grows to 0.3·maxRad and the ring to
            // 0.6·maxRad while both fade out.
            val bt = (t - LAUNCH_SEC) / BURST_SEC
            drawScope.drawCircle(
                color  = Color.White.copy(alpha = (1f - bt) * 0.95f),
                radius = maxRad * 0.3f * bt,
                center = Offset(cx, cy)
            )
            drawScope.drawCircle(
                color  = Color.White.copy(alpha = (1f - bt) * 0.38f),
                radius = maxRad * 0.6f * bt,
                center = Offset(cx, cy),
                style  = Stroke(width = 3.5f)
            )
        }

        // ── Phase 3: particles ────────────────────────────────────────────
        else -> {
            // Clamping at 1 freezes positions at the end of the drift; by then alpha is already
            // zero.
            val pt = ((t - LAUNCH_SEC - BURST_SEC) / PARTICLE_SEC).coerceAtMost(1f)
            // Fully opaque for the first half (6 s), then fades linearly to zero at 0.75. For
            // example, pt 0.625 gives alpha 0.5.
            val alpha = when {
                pt < 0.50f -> 1f
                pt < 0.75f -> (0.75f - pt) / 0.25f
                else        -> 0f
            }
            // Returns from drawFirework itself, skipping every particle, since they all share this
            // alpha.
            if (alpha <= 0f) return

            // Downward acceleration applied to the particle positions
            val gravPx = maxRad * 6f

            fw.particles.forEach { p ->
                val rad   = p.angleDeg * PI.toFloat() / 180f
                val dx    = cos(rad)
                val dy    = sin(rad)          // negative = upward
                // Distance grows with sqrt, so particles shoot out fast and then slow. Gravity
                // grows with t2², so paths bend downward late. At t2 0.25: distance is
                // 0.5·speed·maxRad and the drop is 0.375·maxRad.
                val dist  = { t2: Float -> p.speed * maxRad * sqrt(t2) }
                val fy    = { t2: Float -> cy + dy * dist(t2) + gravPx * t2 * t2 }
                val fx    = { t2: Float -> cx + dx * dist(t2) }

                // The tail stays at the burst center until pt 0.28, then trails the head by
                // p2²·pt. At pt 0.64: p2 is 0.5, so tailFrac is 0.16.
                val tailFrac = if (pt <= ERASE_START_FRAC) 0f
                               else { val p2 = (pt - ERASE_START_FRAC) / (1f - ERASE_START_FRAC); p2 * p2 * pt }
                val headPt   = pt
                val pathSteps = 12

                val path = Path()
                // 13 evenly spaced samples between tail and head approximate the curved trail as a
                // polyline.
                for (i in 0..pathSteps) {
                    val t2 = tailFrac + (headPt - tailFrac) * i / pathSteps
                    if (i == 0) path.moveTo(fx(t2), fy(t2)) else path.lineTo(fx(t2), fy(t2))
                }

                // The gradient runs along the straight line between the trail ends, transparent at
                // the tail and full alpha at the head.
                drawScope.drawPath(
                    path  = path,
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color.Transparent,
                            p.color.copy(alpha = alpha * 0.25f),
                            p.color.copy(alpha = alpha * 0.7f),
                            p.color.copy(alpha = alpha)
                        ),
                        start = Offset(fx(tailFrac), fy(tailFrac)),
                        end   = Offset(fx(headPt), fy(headPt))
                    ),
                    style = Stroke(width = p.size * 0.9f, cap = StrokeCap.Round)
                )

                // Glowing tip dot
                drawScope.drawCircle(
                    color  = p.color.copy(alpha = alpha),
                    radius = p.size * 0.65f,
                    center = Offset(fx(headPt), fy(headPt))
                )
                // A smaller white dot on top of the colored tip makes its center brighter.
                drawScope.drawCircle(
                    color  = Color.White.copy(alpha = alpha * 0.8f),
                    radius = p.size * 0.3f,
                    center = Offset(fx(headPt), fy(headPt))
                )
            }
        }
    }
}
