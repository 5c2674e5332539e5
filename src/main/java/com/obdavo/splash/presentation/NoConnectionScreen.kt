/*
 * Shows a full-screen offline notice on a diagonal two-colour gradient. It has a crossed-out Wi-Fi
 * icon ringed by three pulsing circles, a title and subtitle, a white card of three tips, and a
 * retry button pinned to the bottom. The one input, onRetry, is passed down unchanged to the
 * bottom bar. The screen keeps no connection state of its own. The only mutable state is the
 * bottom bar's loading flag, which disables the button, swaps its label and spins its icon. Each
 * animated piece remembers its own infinite transition, so nothing is shared between them.
 */
package com.obdavo.splash.presentation

import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import kotlinx.coroutines.delay

// ─── Gradient helpers ─────────────────────────────────────────────────────────

private val ncGradient
    /**
     * A new Brush is built on every read. The infinite end offset makes the linear gradient run
     * from the top-left to the bottom-right corner of whatever area it fills, at any size.
     */
    @Composable get() = Brush.linearGradient(
        colors = listOf(AppColors.purpleStrong, AppColors.greenNew),
        start  = Offset(0f, 0f),
        end    = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )

// ─── Root composable ──────────────────────────────────────────────────────────

@Composable
fun NoConnectionScreen(
    /** Called when the user taps the retry button. */
    onRetry: () -> Unit = {}
) {
    // The Box layers the centered column and the bottom bar in the same space. The column's 96dp
    // bottom padding leaves the bar's area out of the centering, so with Arrangement.Center the
    // content sits 48dp above the true middle of the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ncGradient),
        contentAlignment = Alignment.TopStart
    ) {
        // ── Content ───────────────────────────────────────────────────────────
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 28.dp)
                .padding(bottom = 96.dp),          // clear bottom bar
            horizontalAlignment  = Alignment.CenterHorizontally,
            verticalArrangement  = Arrangement.Center
        ) {

            // ── WiFi-off icon ─────────────────────────────────────────────────
            NcWifiOffIcon(modifier = Modifier.padding(bottom = 28.dp))

            // The title and subtitle come from string resources, so their length varies by locale.
            // TextAlign.Center keeps wrapped lines centered under the icon.
            Text(
                text          = stringResource(R.string.no_connection_title),
                modifier      = Modifier.padding(bottom = 10.dp),
                fontSize      = 28.sp,
                fontWeight    = FontWeight.Black,
                color         = Color.White,
                textAlign     = TextAlign.Center,
                letterSpacing = (-0.3).sp
            )

            // A 22sp line height on 15sp text spaces out wrapped lines. The 36dp bottom padding is
            // the gap before the tips card.
            Text(
                text        = stringResource(R.string.no_connection_subtitle),
                modifier    = Modifier.padding(bottom = 36.dp),
                fontSize    = 15.sp,
                fontWeight  = FontWeight.SemiBold,
                color       = colorResource(R.color.nc_white_45),
                textAlign   = TextAlign.Center,
                lineHeight  = 22.sp
            )

            // ── Tips card ─────────────────────────────────────────────────────
            NcTipsCard()
        }

        // ── Bottom bar ────────────────────────────────────────────────────────
        NcBottomBar(
            onRetry = onRetry,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }

}

/**
 * Renders the screen with the default no-op onRetry, so a tap only runs the button's own
 * two-second loading cycle.
 */
@Composable
fun NoConnectionScreenPreview() {
    NoConnectionScreen()
}



// ─── WiFi-off icon ────────────────────────────────────────────────────────────

@Composable
private fun NcWifiOffIcon(modifier: Modifier = Modifier) {
    // Children are centered and drawn in order: the static 136dp ring, then the pulse rings, then
    // the 120dp icon disc on top. The Box measures to its largest child, 136dp. The pulse rings
    // are scaled in their graphics layer without changing layout, so they draw past these bounds
    // over nearby content.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {

        // Outer subtle ring
        Box(
            modifier = Modifier
                .size(136.dp)
                .border(1.dp, colorResource(R.color.nc_outer_ring_border), CircleShape)
        )

        // Animated pulse rings
        NcPulseRing(delayMs = 0)
        // The delay is part of each tween, so it recurs on every cycle. This ring repeats every
        // 2900ms and the next every 3600ms, against 2200ms for the first, so the spacing between
        // the rings shifts over time.
        NcPulseRing(delayMs = 700)
        NcPulseRing(delayMs = 1400)

        // Icon container
        Box(
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .background(
                    colorResource(R.color.nc_white_05)
                )
                .border(
                    1.5.dp,
                    colorResource(R.color.nc_white_08),
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The image and the canvas both fill this 42dp box, so the slash's fractional
            // coordinates map directly onto the icon's bounds.
            Box(
                modifier = Modifier.size(42.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // WiFi icon from drawable
                Image(
                    painter            = painterResource(R.drawable.ic_wifi_50),
                    contentDescription = null,
                    modifier           = Modifier.fillMaxSize(),
                    contentScale       = ContentScale.Fit,
                    colorFilter        = ColorFilter.tint(Color.White)
                )

                // Red diagonal slash across the icon's bounding box
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // The slash runs from 8% to 92% of each side, about 3.4dp to 38.6dp in the
                    // 42dp box. The round caps add half the 3.5dp stroke past each end and still
                    // stay inside the box.
                    drawLine(
                        color       = Color(0xFFE24B4A),
                        start       = Offset(size.width * 0.08f, size.height * 0.08f),
                        end         = Offset(size.width * 0.92f, size.height * 0.92f),
                        strokeWidth = 3.5.dp.toPx(),
                        cap         = StrokeCap.Round
                    )
                }
            }
        }
    }
}

/** Single expanding-fade pulse ring. Offset [delayMs] staggers each ring. */
@Composable
private fun NcPulseRing(delayMs: Int) {
    // Each ring has its own transition. The label includes the delay so the three rings stay
    // distinguishable in animation tooling.
    val t = rememberInfiniteTransition(label = "pulse_$delayMs")

    // Scale grows from 1 to 1.8, so the 120dp ring reaches 216dp. EaseOut makes most of that
    // growth happen early. RepeatMode.Restart jumps straight back to 1 on each cycle. During the
    // delay the value holds at 1.
    val scale by t.animateFloat(
        initialValue  = 1f,
        targetValue   = 1.8f,
        animationSpec = infiniteRepeatable(
            animation    = tween(2200, delayMs, EaseOut),
            repeatMode   = RepeatMode.Restart
        ),
        label = "scale_$delayMs"
    )
    // Alpha uses the same timing as scale, so the ring is fully transparent exactly when it is
    // largest. The Restart jump back to scale 1 therefore happens unseen, and the ring reappears
    // at 0.6.
    val alpha by t.animateFloat(
        initialValue  = 0.6f,
        targetValue   = 0f,
        animationSpec = infiniteRepeatable(
            animation    = tween(2200, delayMs, EaseOut),
            repeatMode   = RepeatMode.Restart
        ),
        label = "alpha_$delayMs"
    )

    // graphicsLayer comes before border, so the scale (around the center) and the alpha apply to
    // the drawn ring while its layout size stays 120dp. The layer alpha multiplies the border
    // colour's own 0.3, giving at most 0.18 opacity.
    Box(
        modifier = Modifier
            .size(120.dp)
            .graphicsLayer { scaleX = scale; scaleY = scale; this.alpha = alpha }
            .border(
                1.5.dp,
                colorResource(R.color.nc_red_accent).copy(alpha = 0.3f),
                CircleShape
            )
    )
}

// ─── Tips card ────────────────────────────────────────────────────────────────

@Composable
private fun NcTipsCard() {
    // Clipping before the background rounds the white fill's corners. Padding after the background
    // puts the 18dp inset inside the white area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White)
            .padding(18.dp)
    ) {
        // Section header
        Text(
            text          = stringResource(R.string.no_connection_tips_header),
            modifier      = Modifier.padding(bottom = 12.dp),
            fontSize      = 14.sp,
            fontWeight    = FontWeight.ExtraBold,
            color         = colorResource(R.color.nc_card_sub_text),
            letterSpacing = 1.sp
        )

        // Tip rows
        NcTipRow(
            iconBg     = colorResource(R.color.nc_purple_dim),
            iconRes    = R.drawable.ic_wifi_50,
            iconTint   = AppColors.purpleStrong,
            text       = stringResource(R.string.no_connection_tip_wifi),
            showDivider = true
        )
        NcTipRow(
            iconBg     = colorResource(R.color.nc_green_dim),
            iconRes    = R.drawable.ic_airplane_50,
            iconTint   = AppColors.greenNew,
            text       = stringResource(R.string.no_connection_tip_airplane),
            showDivider = true
        )
        // Only this last row passes showDivider = false, so no line is drawn under the final tip.
        NcTipRow(
            iconBg     = colorResource(R.color.nc_amber_dim),
            iconRes    = R.drawable.ic_restart_50,
            iconTint   = colorResource(R.color.nc_amber_accent),
            text       = stringResource(R.string.no_connection_tip_restart),
            showDivider = false
        )
    }
}

/**
 * Stacks one tip row over an optional 1dp divider. The divider spans the card's inner width,
 * inside its 18dp padding.
 */
@Composable
private fun NcTipRow(
    iconBg      : Color,
    iconRes        : Int,
    iconTint       : Color,
    text           : String,
    showDivider    : Boolean,
) {
    Column {
        // The 40dp icon tile plus 10dp padding above and below gives each row a minimum height of
        // 60dp. Taller text makes the row taller.
        Row(
            modifier            = Modifier.padding(vertical = 10.dp),
            verticalAlignment   = Alignment.CenterVertically
        ) {
            // Icon tile
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(iconBg),
                contentAlignment = Alignment.Center
            ) {
                // The 20dp glyph is centered in the 40dp tile and tinted with the row's colour. It
                // has no content description, so only the text carries meaning for accessibility.
                Image(
                    painter            = painterResource(iconRes),
                    contentDescription = null,
                    modifier           = Modifier.size(20.dp),
                    contentScale       = ContentScale.Fit,
                    colorFilter        = ColorFilter.tint(iconTint)
                )
            }

            Spacer(Modifier.width(12.dp))

            // The Text has no weight, so the Row measures it with the width left after the tile
            // and spacer, and long tips wrap there.
            Text(
                text       = text,
                fontSize   = 15.sp,
                fontWeight = FontWeight.Bold,
                color      = colorResource(R.color.nc_card_text),
                lineHeight = 18.sp
            )
        }

        // The divider is a 1dp filled Box rather than a drawn line, so it takes part in layout and
        // adds its height below the row.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(R.color.nc_card_divider))
            )
        }
    }
}

// ─── Bottom bar ───────────────────────────────────────────────────────────────

@Composable
private fun NcBottomBar(
    onRetry  : () -> Unit,
    modifier : Modifier = Modifier
) {
    // A tap sets this to true. onRetry tells nothing of its end, so while this screen stays shown the
    // button is offered again after two seconds of spinning.
    var loading by remember { mutableStateOf(false) }
    // The effect is keyed on loading, so it restarts whenever the flag changes. When the flag
    // turns true, it waits and then resets the flag. The reset relaunches the effect with false,
    // and that run does nothing. If the bar leaves composition during the wait, the coroutine is
    // cancelled along with the remembered state.
    LaunchedEffect(loading) {
        if (loading) {
            delay(2_000)
            loading = false
        }
    }

    // This transition runs the whole time the bar is shown, not only while loading. Its angle is
    // used only while loading is true.
    val infiniteTransition = rememberInfiniteTransition(label = "btn_spin")
    // One linear turn takes 650ms. The repeat restarts from 0, and since 360° and 0° look the
    // same, the jump can't be seen.
    val spinnerAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(650, easing = LinearEasing)
        ),
        label = "spin"
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp, bottom = 32.dp)
    ) {
        // Setting loading before calling onRetry disables the button right away. A second tap in
        // the same frame, or during the two-second wait, cannot call onRetry again.
        Button(
            onClick  = {
                loading = true
                onRetry()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp),
            enabled  = !loading,
            shape    = RoundedCornerShape(16.dp),
            colors   = ButtonDefaults.buttonColors(
                containerColor         = AppColors.purpleStrong,
                disabledContainerColor = AppColors.purpleStrong.copy(alpha = 0.3f)
            )
        ) {
            // Restart icon, spins while loading
            Image(
                painter            = painterResource(R.drawable.ic_restart_50),
                contentDescription = null,
                modifier           = Modifier
                    .size(18.dp)
                    .graphicsLayer {
                        // The angle is read inside the graphicsLayer block, so each animation
                        // frame only updates this layer instead of recomposing the button. When
                        // loading ends mid-turn, the icon snaps back to upright.
                        rotationZ = if (loading) spinnerAngle else 0f
                    },
                contentScale       = ContentScale.Fit,
                colorFilter        = ColorFilter.tint(Color.White)
            )

            Spacer(Modifier.width(8.dp))

            // The label is picked on each recomposition from the same loading flag that drives the
            // icon and the disabled state, so all three change together.
            Text(
                text       = if (loading) stringResource(R.string.no_connection_button_loading)
                else stringResource(R.string.no_connection_button_retry),
                fontSize   = 15.sp,
                fontWeight = FontWeight.Black,
                color      = Color.White
            )
        }
    }
}
