/*
 * Shows a VIP invitation as a modal bottom sheet that opens straight to full height. The sheet has
 * a purple gradient header with glows, a gold ring that spins around a looping Lottie animation, a
 * title and a description, then a rainbow strip, a two-column grid of benefits and two action
 * buttons. GenericVipInvitationDialog owns the sheet state and passes onDismiss and navController
 * to VipDialogContent, which stacks VipLottieRing, VipRainbowDivider and VipBenefitsRow in that
 * vertical order. The close icon and the secondary button give haptic feedback and then call
 * onDismiss. The primary button navigates to CharadesVip(false).
 */
package com.obdavo.utils.vip_invitation_dialog

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdavo.R
import com.obdavo.navigation.CharadesVip
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

// Close mark shown in the dialog's dismiss button.
internal val closeButtonLabel: @Composable () -> Unit = {
    Text(
        text = "✕",
        color = Color.White.copy(alpha = 0.7f),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Hosts the dialog content in a ModalBottomSheet whose onDismissRequest is onDismiss, so a swipe
 * down, a tap on the scrim or the back gesture all reach the same callback as the in-sheet close
 * buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericVipInvitationDialog(
    type: String,
    onDismiss: () -> Unit,
    navController: NavController,
) {
    // skipPartiallyExpanded = true makes the sheet open fully expanded instead of first stopping
    // at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet's own drag handle is turned off because the header draws its own pill. Zero
    // content insets let the header gradient start at the very top edge, while the inner column
    // adds navigationBarsPadding itself.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = Color.White,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        VipDialogContent(
            navController = navController,
            onDismiss = onDismiss,
        )
    }
}

@Composable
private fun VipDialogContent(onDismiss: () -> Unit, navController: NavController) {
    // The context is read here, during composition, because the click lambdas below run outside
    // composition and cannot read LocalContext; vibrate and playClickSound both receive this
    // value.
    val context = LocalContext.current

    // Top-to-bottom purple gradient, painted first in the header's drawBehind so the radial glows
    // layer on top of it.
    val headerGradient = Brush.verticalGradient(
        listOf(AppColors.NewPurpleVipTop, AppColors.NewPurple, AppColors.NewPurpleVipMid),
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // clip = true keeps the drawBehind circles inside the header's bounds. Their centres sit
        // on the box edges with radii up to 0.65 of the width, so without the clip the glows would
        // spill over the divider and the content below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer { clip = true }
                .drawBehind {
                    drawRect(brush = headerGradient)
                    // w and h are the measured size of the header box, so every glow scales with
                    // it; on a 400 px wide header the gold glow has radius 260 px and is centred
                    // at (200, 0).
                    val w = size.width
                    val h = size.height
                    // Gold glow centred at the top middle. The brush radius equals the circle
                    // radius, so the colour fades to transparent exactly at the circle's rim and
                    // leaves no hard edge.
                    drawCircle(
                        brush = Brush.radialGradient(
                            listOf(AppColors.NewGold.copy(alpha = 0.22f), Color.Transparent),
                            center = Offset(w / 2f, 0f), radius = w * 0.65f,
                        ),
                        radius = w * 0.65f,
                        center = Offset(w / 2f, 0f),
                    )
                    // Pink glow centred on the bottom-left corner, so only a quarter of it is
                    // visible inside the clip.
                    drawCircle(
                        brush = Brush.radialGradient(
                            listOf(AppColors.NewPink.copy(alpha = 0.18f), Color.Transparent),
                            center = Offset(0f, h), radius = w * 0.55f,
                        ),
                        radius = w * 0.55f,
                        center = Offset(0f, h),
                    )
                    // Light purple glow centred on the bottom-right corner, mirroring the pink
                    // one.
                    drawCircle(
                        brush = Brush.radialGradient(
                            listOf(AppColors.NewPurpleLight.copy(alpha = 0.3f), Color.Transparent),
                            center = Offset(w, h), radius = w * 0.5f,
                        ),
                        radius = w * 0.5f,
                        center = Offset(w, h),
                    )
                },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 28.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Top bar that layers two children in one Box: the handle pill centred, and the
                // close button pinned to the end.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 14.dp, end = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Decorative pill that stands in visually for the disabled sheet drag handle;
                    // it has no drag behaviour of its own.
                    Box(
                        modifier = Modifier
                            .size(width = 40.dp, height = 5.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(Color.White.copy(alpha = 0.35f)),
                    )
                    Box(
                        modifier = Modifier.align(Alignment.CenterEnd),
                    ) {
                        // Close icon: it vibrates and then dismisses, without the click sound that
                        // the two bottom buttons also play.
                        IconButton(
                            onClick = {
                                vibrate(context)
                                onDismiss()
                            },
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Cerrar",
                                tint = Color.White,
                                modifier = Modifier.size(22.dp),
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                VipLottieRing()

                Spacer(modifier = Modifier.height(16.dp))

                // The title is one AnnotatedString, so the start text and the highlighted part
                // wrap together as a single paragraph. A space is appended after the start text,
                // and only the highlight is styled gold and italic.
                val titleText = buildAnnotatedString {
                    append("${stringResource(R.string.vip_invitation_title_start)} ")
                    withStyle(SpanStyle(color = AppColors.NewGoldLight, fontStyle = FontStyle.Italic)) {
                        append(stringResource(R.string.vip_invitation_title_highlight))
                    }
                }
                Text(
                    text = titleText,
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Black,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp,
                    modifier = Modifier.padding(horizontal = 28.dp),
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The description text comes from a string resource in the categories_dialog group
                // rather than the vip_invitation group.
                Text(
                    text = stringResource(R.string.categories_dialog_subscription_description_finish),
                    color = Color.White.copy(alpha = 0.75f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    modifier = Modifier.padding(horizontal = 32.dp),
                )
            }
        }

        // Full-width 3 dp strip that separates the gradient header from the white lower half.
        VipRainbowDivider()

        VipBenefitsRow()

        // Action area; spacedBy puts 10 dp between the primary and the secondary button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp)
                .padding(top = 8.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Primary button, 56 dp tall. clip comes before background, so the gradient fill takes
            // the 18 dp rounded shape, and the ripple from clickable is clipped to that shape too.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                AppColors.NewPurpleDeep,
                                AppColors.NewPurple,
                                AppColors.NewPurpleLight,
                            ),
                        ),
                    )
                    .clickable {
                        vibrate(context)
                        playClickSound(context)
                        // Navigates to the CharadesVip route with false as its argument. This
                        // handler does not call onDismiss.
                        navController.navigate(CharadesVip(false))
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(R.string.vip_invitation_cta_button),
                    color = Color.White,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Black,
                    letterSpacing = 0.3.sp,
                )
            }

            // Secondary button. clip and border use the same 14 dp shape, so the 1.5 dp outline
            // follows the rounded fill exactly.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppColors.NewButtonNeutral)
                    .border(1.5.dp, AppColors.NewBorder, RoundedCornerShape(14.dp))
                    .clickable {
                        vibrate(context)
                        playClickSound(context)
                        // Same exit as the close icon and the sheet's own dismissal, with a click
                        // sound added.
                        onDismiss()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(R.string.categories_dialog_subscription_cancel),
                    color = AppColors.NewTextSoft,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
            }
        }
    }
}

// ── Lottie ring con rotación ───────────────────────────────────────────────

@Composable
fun VipLottieRing() {
    // The composition loads asynchronously from the raw resource and stays null until it is ready;
    // in the meantime LottieAnimation draws nothing, while the ring and the disc still show.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.animation_premium)
    )
    // The progress loops forever. LottieAnimation receives it as a lambda, so each frame's value
    // is read at draw time rather than recomposing VipLottieRing every frame.
    val lottieProgressState = animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )

    val ringInfiniteTransition = rememberInfiniteTransition(label = "ring")
    // Rotation runs from 0 to 360 degrees in 4000 ms with linear easing and restarts. Because 360
    // and 0 look the same, the restart shows no jump, and the linear easing keeps the speed
    // constant.
    val ringRotation by ringInfiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(4000, easing = LinearEasing), // 4s por vuelta
            repeatMode = RepeatMode.Restart,
        ),
        label = "goldRing",
    )

    // Children draw in order, so the stack is: rotating ring at the bottom, a fixed 120 dp purple
    // disc, then the Lottie animation at 130 dp on top.
    Box(
        modifier = Modifier.size(130.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Ring dorado con sweep gradient que gira
        Canvas(
            modifier = Modifier
                .size(130.dp)
                .graphicsLayer {
                    // Rotation is set inside the graphicsLayer block, so only this layer updates
                    // each frame. The disc and the Lottie are siblings of the Canvas and do not
                    // rotate.
                    rotationZ = ringRotation
                },
        ) {
            // The stroke is centred on the circle's path, so the radius is cut by the stroke width
            // to keep it inside the canvas. On the 130 dp canvas with a 4 dp stroke the radius is
            // 63 dp and the outer edge reaches 65 dp. The sweep gradient starts and ends with
            // NewGold, so there is no seam at the wrap point, and the 0.2 alpha stop is the dim
            // patch that makes the spin visible.
            val strokePx = 4.dp.toPx()
            drawCircle(
                brush = Brush.sweepGradient(
                    listOf(
                        AppColors.NewGold,
                        AppColors.NewGoldLight,
                        AppColors.NewGold.copy(alpha = 0.2f),
                        AppColors.NewGoldLight,
                        AppColors.NewGold,
                    ),
                ),
                radius = (size.minDimension - strokePx) / 2f,
                style = Stroke(width = strokePx, cap = StrokeCap.Round),
            )
        }

        // Caja central fija
        Box(
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .background(AppColors.NewPurpleLottie),
        )

        // Lottie encima, sin rotación
        LottieAnimation(
            composition = composition,
            progress = { lottieProgressState.value },
            modifier = Modifier.size(130.dp),
        )
    }
}

// ── Separador arcoíris ─────────────────────────────────────────────────────────

private val RainbowColors = listOf(
    AppColors.NewPurple, AppColors.NewPurpleLight, AppColors.NewPink,
    AppColors.NewGold, AppColors.NewGreen, AppColors.NewTeal, AppColors.NewPurple,
)

/**
 * Horizontal gradient through RainbowColors. That list begins and ends with NewPurple, so both
 * ends of the strip match.
 */
@Composable
fun VipRainbowDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(3.dp)
            .background(Brush.horizontalGradient(RainbowColors)),
    )
}

// ── Fila de beneficios ─────────────────────────────────────────────────────────

@Composable
fun VipBenefitsRow() {
    // Four benefits, each an emoji paired with a localized label.
    val benefits = listOf(
        VipBenefit("🃏", stringResource(R.string.vip_invitation_benefit_all_charades)),
        VipBenefit("🤖", stringResource(R.string.vip_invitation_benefit_unlimited_ai)),
        VipBenefit("🔓", stringResource(R.string.vip_invitation_benefit_no_ads)),
        VipBenefit("💡", stringResource(R.string.vip_invitation_benefit_hints)),
    )

    // Modifier order matters here. The first padding is the outer margin; clip, background and
    // border then paint the card; the last padding insets the content. Moving the first padding
    // after the background would widen the card to the screen edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 16.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.NewPurplePale)
            .border(1.5.dp, AppColors.NewPurpleLight.copy(alpha = 0.2f), RoundedCornerShape(18.dp))
            .padding(vertical = 14.dp, horizontal = 10.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // chunked(2) groups the benefits into rows of two, so the four items become rows [0,1] and
        // [2,3]. An odd count would leave a last row with a single item. A 1.5 dp horizontal line
        // is drawn before every row except the first.
        benefits.chunked(2).forEachIndexed { rowIdx, rowItems ->
            if (rowIdx > 0) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.5.dp)
                        .background(AppColors.NewPurpleLight.copy(alpha = 0.18f)),
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 1.5 by 36 dp vertical separator is drawn before every cell except the first
                // one in its row.
                rowItems.forEachIndexed { colIdx, b ->
                    if (colIdx > 0) {
                        Box(
                            modifier = Modifier
                                .size(width = 1.5.dp, height = 36.dp)
                                .background(AppColors.NewPurpleLight.copy(alpha = 0.25f)),
                        )
                    }
                    // weight(1f) gives every cell in a row an equal share of the width left after
                    // the separators, so a row with a single item spreads that item over the full
                    // width.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(b.emoji, fontSize = 22.sp)
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            b.label,
                            color = AppColors.NewPurple,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.3.sp,
                        )
                    }
                }
            }
        }
    }
}

// ── Preview ────────────────────────────────────────────────────────────────────

@Preview(showBackground = true, device = "spec:width=1080px,height=1920px,dpi=440")
@Composable
fun GenericVipInvitationDialogPreview() {
    // The preview renders the dialog with a fresh NavController and a no-op onDismiss.
    val navController = rememberNavController()
    CharadesAiTheme(dynamicColor = false) {
        GenericVipInvitationDialog(
            type = "vip-invitation-general",
            onDismiss = {},
            navController = navController,
        )
    }
}
