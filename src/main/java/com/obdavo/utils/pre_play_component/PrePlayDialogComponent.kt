/*
 * Shows a full-width dialog in which the player picks a level and a game mode for a category
 * before starting. DialogPrePlay wraps the body in a card tinted with the category colour and
 * collects the level and mode state flows from PrePlayDialogViewModel. It passes those flows down
 * to the Play action. The selectors below write back through setLevel and setMode, so the chip
 * borders and card borders redraw from the same flows. A lockable mode reads isEnable and a saved
 * timestamp from the view model. It runs a ten-minute countdown until it calls setIsEnable(true),
 * and until then a tap on it opens a VIP invitation instead of selecting it.
 */
package com.obdavo.utils.pre_play_component

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.parseColor
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyChipLevelAndTheme
import com.obdavo.utils.generic_components.MyNormalText
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.utils.generic_components.GenericVipInvitationDialog

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Entry point of the dialog: collects the view model's mode and level state once and builds the
 * card that hosts the scrolling body, handing the same State objects to the body so the Play
 * action sees the latest selection. The model defaults to a Hilt-provided instance, and isFromAi
 * switches the level chooser to a single fixed chip.
 */
@Composable
fun DialogPrePlay(
    category: Category,
    model: PrePlayDialogViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    navController: NavController,
    bottomNavController: NavController,
    isFromAi: Boolean = false
) {
    // Both states are collected here rather than in the body so the Play action and the scroll
    // effect share one subscription per flow.
    val stateMode = model.modeSelectedState.collectAsStateWithLifecycle()
    val stateLevel = model.levelSelectedState.collectAsStateWithLifecycle()
    // Remembered at this level so the scroll position survives recompositions of the body, which
    // the mode-change scroll relies on.
    val verticalScrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // With usePlatformDefaultWidth off, the dialog drops the platform's width cap and the card
    // spans the screen minus 10 dp on each side.
    Dialog(
        onDismissRequest = {
            onDismiss()
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The background comes from parseColor on the category's colour string, so each category
        // tints its own dialog.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color(parseColor(category.color))
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            )
        ) {
            DialogPrePlayContent(
                verticalScrollState = verticalScrollState,
                category = category,
                isFromAi = isFromAi,
                model = model,
                bottomNavController = bottomNavController,
                coroutineScope = coroutineScope,
                context = context,
                navController = navController,
                onDismiss = onDismiss,
                stateLevel = stateLevel,
                stateMode = stateMode
            )
        }
    }
}

/**
 * The dialog's body: a close button, the category's name, the level and mode choices and Play.
 * Each mode chosen scrolls the body down to Play.
 */
@Composable
fun DialogPrePlayContent(
    verticalScrollState: ScrollState,
    category: Category,
    isFromAi: Boolean,
    model: PrePlayDialogViewModel,
    bottomNavController: NavController,
    coroutineScope: CoroutineScope,
    context: Context,
    navController: NavController,
    onDismiss: () -> Unit,
    stateLevel: State<PrePlayDialogLevelSelectedState>,
    stateMode: State<PrePlayDialogModeSelectedState>
) {
    // Keyed on the mode value, so it runs once when the body first appears and again only when a
    // different mode is chosen; choosing the mode already selected does not restart it.
    LaunchedEffect(stateMode.value.mode) {
        launchScrollToEnd(coroutineScope, verticalScrollState)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(verticalScrollState)
            .padding(bottom = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TopEnd alignment in a full-width box pins the close icon to the card's upper right
        // corner.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
            Icon(
                painter = painterResource(R.drawable.ic_cancel_circle_50),
                contentDescription = "Log - close pre play",
                modifier = Modifier
                    .padding(10.dp)
                    .size(40.dp)
                    .clickable(onClick = createDismissAction(context, onDismiss)),
                tint = Color.White
            )
        }

        MyTitleText(
            text = category.name,
            modifier = Modifier.padding(horizontal = 20.dp),
            fontSize = 28.sp,
            color = Color.White
        )

        // Holds both selectors; they write to the same view model whose state the Play action
        // reads.
        DialogContainerOptionSelectorPrePlay(isFromAi, model, bottomNavController)

        // The action is built from the current State objects, not their values, so it can see a
        // level or mode chosen after this line was composed.
        DialogPrePlayAnimatedButton(
            onClick = createPlayAction(context, category, isFromAi, model, navController, onDismiss, stateLevel, stateMode),
            text = stringResource(R.string.pre_play_play_game),
            modifier = Modifier.padding(top = 25.dp)
        )
    }
}

/**
 * Play button that pulses in size and has a translucent purple band sweeping across it. Both
 * effects come from one infinite transition, so they run for as long as the button stays in
 * composition.
 */
@Composable
fun DialogPrePlayAnimatedButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier) {

    val infiniteTransition = rememberInfiniteTransition(label = "")

    // Horizontal position of the glow band in pixels; it moves from -300 to 300 over 4 s at a
    // steady rate, then jumps back to -300.
    val blurOffsetX by infiniteTransition.animateFloat(
        initialValue = -300f,
        targetValue = 300f,
        animationSpec = infiniteRepeatable(
            animation = tween(4000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // The gradient runs from blurOffsetX to blurOffsetX + 300, a 300-pixel band that is clear at
    // both ends and 40% purple in the middle. At offset -300 the band spans -300..0 and sits
    // wholly left of the button; at 0 it spans 0..300.
    val glowBrush = Brush.linearGradient(
        colors = listOf(
            Color.Transparent,
            AppColors.purpleNew.copy(alpha = 0.4f),
            Color.Transparent
        ),
        start = Offset(blurOffsetX, 0f),
        end = Offset(blurOffsetX + 300f, 0f)
    )

    // Scale pulses from 1.0 to 1.1 over 2 s and eases back the same way, giving one full pulse
    // every 4 s.
    val scale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = EaseInOut),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // The scale is applied in a graphics layer on the wrapper, so button and glow grow together
    // without changing the space the layout reserves.
    Box(
        modifier = modifier.graphicsLayer(
            scaleX = scale,
            scaleY = scale,
        ),
        contentAlignment = Alignment.TopStart
    ) {

        // Fixed 60×150 dp size; the wrapper box, and so the glow canvas, takes this size.
        ElevatedButton(
            onClick = { onClick() },
            modifier = Modifier
                .height(60.dp)
                .width(150.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.purpleStrong,
                contentColor = Color.White
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            )

        ) {
            Text(
                text = text,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
        }

        // Drawn after the button, so the glow sits on top of it; the 30 dp corner radius matches
        // half the button's 60 dp height.
        Canvas(
            modifier = Modifier.matchParentSize()
        ) {
            drawRoundRect(
                brush = glowBrush,
                cornerRadius = CornerRadius(30.dp.toPx(), 30.dp.toPx())
            )
        }
    }

}

/**
 * White translucent panel holding the level heading, the level chooser and the mode list.
 */
@Composable
fun DialogContainerOptionSelectorPrePlay(
    isFromAi: Boolean,
    viewModel: PrePlayDialogViewModel,
    bottomNavController: NavController
) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp)
            .background(Color.White.copy(alpha = 0.7f)),
        contentAlignment = Alignment.Center
    ) {

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            MyNormalText(
                text = stringResource(R.string.pre_play_chose_level),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                color = AppColors.darkGrey,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // AI categories show one fixed level chip that does not touch the view model; the
            // others offer the three selectable levels.
            if (isFromAi) {
                DialogCarouselAiLevel()
            } else {
                DialogCarouselLevelOption(viewModel)
            }

            MyNormalText(
                text = stringResource(R.string.pre_play_chose_mode),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                color = AppColors.darkGrey,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // The mode list gets the bottom navigation controller so a locked mode's invitation
            // dialog can navigate.
            DialogPrePlayGameMode(viewModel, bottomNavController)

        }
    }

}

/**
 * Single always-selected chip for AI categories; tapping it only gives haptic and sound feedback
 * and changes no state.
 */
@Composable
fun DialogCarouselAiLevel() {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        ChipLevelAndTheme(
            text = stringResource(R.string.pre_play_ai_level),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.orangeNew,
                contentColor = AppColors.darkGrey
            ),
            isSelected = true,
            onSelect = {
                vibrate(context)
                playClickSound(context)

            }
        )
    }
}

/**
 * Row of three level chips whose selection is the view model's level string. Only the chip whose
 * key matches that string gets the selected border.
 */
@Composable
fun DialogCarouselLevelOption(viewModel: PrePlayDialogViewModel) {
    val context = LocalContext.current
    // Collected again here so the chips redraw when setLevel emits a new level.
    val state = viewModel.levelSelectedState.collectAsStateWithLifecycle()

    Row(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {

        // Each chip pairs a display string with a fixed key ("easy-level", "medium-level",
        // "hard-level"); the key, not the text, is stored and compared.
        ChipLevelAndTheme(
            text = stringResource(R.string.pre_play_easy_level),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.easyGreen,
                contentColor = AppColors.darkGrey
            ),
            isSelected = state.value.level == "easy-level",
            onSelect = {
                vibrate(context)
                playClickSound(context)
                viewModel.setLevel("easy-level")
            }
        )

        Spacer(modifier = Modifier.width(10.dp))

        ChipLevelAndTheme(
            text = stringResource(R.string.pre_play_medium_level),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.mediumYellow,
                contentColor = AppColors.darkGrey
            ),
            isSelected = state.value.level == "medium-level",
            onSelect = {
                vibrate(context)
                playClickSound(context)
                viewModel.setLevel("medium-level")
            }
        )

        Spacer(modifier = Modifier.width(10.dp))

        ChipLevelAndTheme(
            text = stringResource(R.string.pre_play_hard_level),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.hardRed,
                contentColor = AppColors.darkGrey
            ),
            isSelected = state.value.level == "hard-level",
            onSelect = {
                vibrate(context)
                playClickSound(context)
                viewModel.setLevel("hard-level")
            }
        )

    }

}

/**
 * Lists the two game modes; the second is the lockable one.
 */
@Composable
fun DialogPrePlayGameMode(viewModel: PrePlayDialogViewModel, bottomNavController: NavController) {
    val context = LocalContext.current
    // Runs on every composition of this list, before the cards read isEnable and the saved timer.
    viewModel.validateFreeAttempt(context)

    Column(
        modifier = Modifier
            .padding(vertical = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /* Traditional Charades*/
        DialogPrePlayCardMode(
            viewModel = viewModel,
            mode = "game-mode-traditional",
            title = stringResource(R.string.pre_play_traditional_charades),
            subTitle = stringResource(R.string.pre_play_two_players),
            isPossibleLock = false,
            description = stringResource(R.string.pre_play_traditional_charades_description),
            bottomNavController = bottomNavController
        )
        /* Mike's Clues*/
        DialogPrePlayCardMode(
            viewModel = viewModel,
            mode = "game-mode-mikes-clues",
            title = stringResource(R.string.pre_play_mikes_clues),
            subTitle = stringResource(R.string.pre_play_one_player),
            isPossibleLock = true,
            description = stringResource(R.string.pre_play_mikes_clues_description),
            bottomNavController = bottomNavController
        )
    }
}

/**
 * One selectable mode card with a Lottie animation overlapping its left edge. When isPossibleLock
 * is true and the view model reports the mode disabled, the card turns grey. Its description is
 * replaced by a countdown, and a tap opens the VIP invitation instead of selecting the mode.
 */
@Composable
fun DialogPrePlayCardMode(
    viewModel: PrePlayDialogViewModel,
    mode: String,
    title: String,
    subTitle: String,
    isPossibleLock: Boolean,
    description: String,
    bottomNavController: NavController
) {
    val context = LocalContext.current
    // Local to each card, so each card controls its own invitation dialog.
    val invitationDialog = remember { mutableStateOf(false) }
    // Shared lock flag from the view model; the countdown below flips it back to true when the
    // time runs out.
    val isEnable = viewModel.isEnable.collectAsStateWithLifecycle()
    val modeSelected = viewModel.modeSelectedState.collectAsStateWithLifecycle()

    // The traditional mode plays one animation and every other mode value plays the second.
    val compositionResult =
        rememberLottieComposition(
            if (mode == "game-mode-traditional") LottieCompositionSpec.RawRes(R.raw.animation_friends_playing)
            else LottieCompositionSpec.RawRes(R.raw.animation_thinking_guy)
        )

    // Loops forever while the card is shown; the progress State is read lazily by LottieAnimation.
    val progress = animateLottieCompositionAsState(
        compositionResult.value,
        iterations = LottieConstants.IterateForever
    )

    // True from the moment a press begins until release or cancel; it drives the shrink and
    // elevation animations.
    val isPressed = remember { mutableStateOf(false) }

    // A press drops the elevation from 20 to 10 dp and shrinks the card to 95% over 150 ms;
    // release reverses both.
    val elevationUp by animateDpAsState(
        targetValue = if (isPressed.value) 10.dp else 20.dp,
        animationSpec = tween(durationMillis = 150)
    )

    val scaleUp by animateFloatAsState(
        targetValue = if (isPressed.value) 0.95f else 1f,
        animationSpec = tween(durationMillis = 150)
    )

    // Shown only when a tap lands on a locked mode; dismissing it clears the flag.
    if (invitationDialog.value) {
        GenericVipInvitationDialog(
            onDismiss = { invitationDialog.value = false },
            navBottomController = bottomNavController
        )
    }

    // A missing timestamp becomes 0 ms, which makes timeRemaining hugely negative. The countdown
    // loop is then skipped, and the mode is unlocked at once if it was disabled.
    val mikesCluesTimerPreferences = viewModel.getMikesCluesTimerPreferences(context)
    val millis = mikesCluesTimerPreferences?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: 0L
    // Both the saved time and now are converted with the same UTC offset, so only their difference
    // matters.
    val currentTime = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()
    val tenMinutesToMillis = 10 * 60 * 1000L
    // Example: a timestamp saved 4 minutes ago gives 600,000 − 240,000 = 360,000 ms remaining.
    var timeRemaining = tenMinutesToMillis - (currentTime - millis)

    var minutes: Long = 0
    var seconds: Long = 0

    // Remembered so the countdown text survives recompositions while the loop keeps updating it.
    val timeText = remember { mutableStateOf("") }

    // The effect exists only while the mode is disabled; once isEnable becomes true this branch is
    // skipped, so the effect leaves composition and is cancelled.
    if (!isEnable.value) {
        // Keyed on a constant, so it starts once per entry into the disabled branch. It keeps
        // decrementing the timeRemaining it captured then; later recompositions compute a fresh
        // value that the running loop does not see.
        LaunchedEffect(true) {
            while (timeRemaining > 0) {
                timeRemaining -= 1000
                // With 360,000 ms saved, the first pass subtracts 1,000 to get 359,000 ms. That is
                // 5 whole minutes and 359 seconds, and 359 % 60 is 59, so the text reads "05:59"
                // right away, before the first delay.
                minutes = TimeUnit.MILLISECONDS.toMinutes(timeRemaining) % 60
                seconds = TimeUnit.MILLISECONDS.toSeconds(timeRemaining) % 60
                timeText.value = String.format("%02d:%02d", minutes, seconds)
                delay(1000L)
            }
            // Reached once the count reaches zero or below, e.g. 1,000 → 0 shows "00:00" and then
            // unlocks after one more second.
            if (timeRemaining <= 0) {
                viewModel.setIsEnable(true)
            }
        }
    }

    // The card is inset 50 dp on the left so the 150 dp animation, centred on the box's left edge,
    // can overlap it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 10.dp)
            .padding(vertical = 5.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // Card per mode
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 50.dp, end = 10.dp)
                .graphicsLayer(
                    scaleX = scaleUp,
                    scaleY = scaleUp
                )
                .pointerInput(Unit) {
                    // pointerInput keyed on Unit keeps its first handler, but it reads isEnable
                    // and isPressed through their State objects, so taps always see the current
                    // values.
                    detectTapGestures(
                        onPress = {
                            isPressed.value = true
                            tryAwaitRelease()
                            isPressed.value = false
                        },
                        onTap = {
                            vibrate(context)
                            if (isPossibleLock) {
                                // A disabled lockable mode is not selected; it opens the
                                // invitation dialog instead.
                                if (isEnable.value) {
                                    viewModel.setMode(mode)
                                } else {
                                    invitationDialog.value = true
                                }
                            } else {
                                // Non-lockable modes are selected on every tap regardless of
                                // isEnable.
                                viewModel.setMode(mode)
                            }
                            playClickSound(context)
                        }
                    )
                },
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (!isPossibleLock) {
                    Color.White
                } else {
                    // Grey marks a lockable mode that is still disabled; non-lockable cards stay
                    // white.
                    if (isEnable.value) Color.White else AppColors.lowGray
                }
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = elevationUp
            ),
            border = if (modeSelected.value.mode == mode) BorderStroke(
                4.dp,
                AppColors.purpleStrong
            ) else null
        ) {
            Column(
                modifier = Modifier
                    .padding(vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 88 dp start padding keeps the texts clear of the overlapping animation.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 88.dp)
                        .padding(end = 10.dp),
                    text = title,
                    color = AppColors.darkGrey,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.sp
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 88.dp)
                        .padding(end = 10.dp),
                    text = subTitle,
                    color = AppColors.darkGrey,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp)
                        .padding(start = 88.dp)
                        .padding(end = 10.dp),
                    text = if (!isPossibleLock || isEnable.value) {
                        description
                    } else {
                        // While locked, the description gives way to the countdown text, which is
                        // empty until the loop's first pass fills it.
                        stringResource(R.string.pre_play_time_remaining, timeText.value)
                    },
                    color = AppColors.darkGrey,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 15.sp
                )
            }
        }

        // Animation for the mode
        LottieAnimation(
            compositionResult.value,
            { progress.value },
            modifier = Modifier
                .align(Alignment.CenterStart)
                .height(150.dp).width(150.dp)
        )
    }
}

/**
 * Wraps MyChipLevelAndTheme in a transparent rounded card whose 4 dp purple border marks the
 * selected chip. The inner chip receives the tap and forwards it to onSelect.
 */
@Composable
fun ChipLevelAndTheme(
    text: String,
    colors: ButtonColors,
    isSelected: Boolean,
    onSelect: () -> Unit
) {

    // Transparent container so only the inner chip's colours and the optional border show.
    Card(
        modifier = Modifier.height(60.dp),
        shape = RoundedCornerShape(30.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        ),
        border = if (isSelected) BorderStroke(4.dp, AppColors.purpleStrong) else null

    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(5.dp),
            contentAlignment = Alignment.Center
        ) {

            // The 5 dp padding inside the 60 dp card leaves room for the border around the chip.
            MyChipLevelAndTheme(
                text = text,
                colors = colors,
                onSelect = { onSelect()
                }
            )

        }
    }
}

/** PREVIEWS **/

@Preview(
    name = "PrePlayDialog",
    uiMode = UI_MODE_NIGHT_NO,
    showBackground = true
)
/**
 * Preview of the dialog in light mode with a sample movie category. Each of its three levels holds
 * fifteen titles, and the preview uses two separate navigation controllers.
 */
@Composable
fun DialogPrePlayPreview() {
    val navController = rememberNavController()
    val bottomNavController = rememberNavController()
    // Dynamic colour is off, so the preview uses the app's fixed palette.
    CharadesAiTheme(dynamicColor = false) {
        DialogPrePlay(
            category = Category(
                name = "Peliculas",
                color = "#34495e",
                icon = R.drawable.ic_movies_50,
                easyLevel = listOf(
                    "Titanic", "Coco", "Frozen", "Shrek", "Toy Story",
                    "Cars", "Matrix", "Gladiador", "Inception", "Aladdin",
                    "Scream", "Up", "Joker", "Moana", "Gravity"
                ),
                mediumLevel = listOf(
                    "Interstellar", "Whiplash", "Memento", "Vertigo",
                    "Psycho", "Casablanca", "Scarface", "Amélie",
                    "Skyfall", "Inglourious Basterds", "Hereditary",
                    "Moonlight", "Parasite", "Oldboy", "The Prestige"
                ),
                hardLevel = listOf(
                    "Synecdoche New York", "Eraserhead", "Stalker",
                    "Persona", "Mulholland Drive", "Metropolis",
                    "Primer", "Pi", "Rashomon", "The Lobster",
                    "Dogtooth", "Naked", "Solaris", "Brazil", "Antichrist"
                )

            ),
            onDismiss = {},
            navController = navController,
            bottomNavController = bottomNavController,
            isFromAi = false
        )
    }
}
