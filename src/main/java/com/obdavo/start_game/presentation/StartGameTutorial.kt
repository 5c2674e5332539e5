/*
 * Shows a three-step tutorial for the traditional charades mode, then hands control back through a
 * callback. StartGameTutorial holds the current step as a status string and picks which step
 * composable to draw. Each step shows a numbered title, an explanation and an image, and its
 * button vibrates, plays a click sound and reports the next status. The third step reports a
 * status that matches no branch, and that ends the tutorial. The screen height in dp is measured
 * once at the top and passed to each step, where getTextSize turns it into the size of the
 * explanation text.
 */
package com.obdavo.start_game.presentation

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.MyTitleText

/**
 * Root of the tutorial. It calls onTutorialFinish once the step status leaves the three known
 * values, and the caller decides where to go next.
 */
@Composable
fun StartGameTutorial(onTutorialFinish : () -> Unit) {
    // Measured here and passed down, rather than read in each step, so all three steps size their
    // text from the same value.
    val screenHeight = getScreenHeightRegardlessOfRotation()
    // Held with remember only, so the step lasts as long as this composition and starts again at
    // the first step if the composition is rebuilt from scratch. Steps must pass one of the exact
    // strings matched below.
    val tutorialStatus = remember { mutableStateOf("tutorial_mode_traditional_initial_position") }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Each status change recomposes this when and swaps the whole step. The order 1, 2, 3
        // comes only from the strings each step's button sends, not from this block.
        when (tutorialStatus.value) {
            "tutorial_mode_traditional_initial_position" -> {
                // The callback writes straight into the shared state, so whatever string a step
                // passes becomes the new status.
                StartGameTutorialInitialPosition(screenHeight, onStatusChange = {
                    tutorialStatus.value = it
                })
            }
            "tutorial_mode_traditional_incorrect_answer" -> {
                StartGameTutorialIncorrectAnswer(screenHeight, onStatusChange = {
                    tutorialStatus.value = it
                })
            }
            "tutorial_mode_traditional_correct_answer" -> {
                StartGameTutorialCorrectAnswer(screenHeight, onStatusChange = {
                    tutorialStatus.value = it
                })
            }
            else -> {
                // Any status not named above ends the tutorial, including the empty string the
                // last step sends, so a mistyped status key skips straight to the finish callback.
                // It runs once, as an effect, not on each recomposition.
                LaunchedEffect(Unit) { onTutorialFinish() }
            }
        }
    }
}

/**
 * First step. Its button moves the tutorial to the incorrect-answer step.
 */
@Composable
fun StartGameTutorialInitialPosition(screenHeight: Float, onStatusChange: (String) -> Unit) {
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The string resource takes the step counter as a format argument, and the leading space
        // in " 1/3" is part of the value passed.
        MyTitleText(
            text = stringResource(R.string.start_game_follow_clues_tutorial_steps, " 1/3"),
            fontSize = 25.sp,
            color = AppColors.darkGrey,
            maxFontSize = 25.sp,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 15.dp)
        )

        // Centred between the title at the top and the button at the bottom. The text gets two of
        // the three weight shares and the image gets one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 50.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both the font size and the max font size come from the same height check. Both are
            // 40.sp on displays taller than 370 dp and 25.sp otherwise.
            val textFontSize = getTextSize(screenHeight)
            MyTitleText(
                text = stringResource(R.string.start_game_traditional_charades_tutorial_step_1),
                fontSize = getTextSize(screenHeight),
                color = AppColors.darkGrey,
                maxFontSize = textFontSize,
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .weight(2f)
            )
            Image(
                painter = painterResource(id = R.drawable.image_login_background),
                contentDescription = "title maintenance background",
                modifier = Modifier
                    .weight(1f)
                    .width(250.dp)
                    .height(250.dp),
            )
        }

        // Pinned to the bottom with 15.dp padding, matching the title's 15.dp from the top.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Runs on each tap. It gives feedback first, then sends the status for step 2, which
            // recomposes the parent into the incorrect-answer step.
            MyButton(onClick = {
                vibrate(context)
                playClickSound(context)
                onStatusChange("tutorial_mode_traditional_incorrect_answer")
            },
                text = stringResource(R.string.start_game_follow_clues_tutorial_continue),
                colors = ButtonDefaults.buttonColors(
                    AppColors.purpleStrong,
                    Color.White
                ),
                modifier = Modifier.width(200.dp)
            )
        }

    }
}

/**
 * Second step, laid out like the first with its own text, image and a " 2/3" counter.
 */
@Composable
fun StartGameTutorialIncorrectAnswer(screenHeight: Float, onStatusChange: (String) -> Unit) {
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        MyTitleText(
            text = stringResource(R.string.start_game_follow_clues_tutorial_steps, " 2/3"),
            fontSize = 25.sp,
            color = AppColors.darkGrey,
            maxFontSize = 25.sp,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 15.dp)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 50.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textFontSize = getTextSize(screenHeight)
            MyTitleText(
                text = stringResource(R.string.start_game_traditional_charades_tutorial_step_2),
                fontSize = getTextSize(screenHeight),
                color = AppColors.darkGrey,
                maxFontSize = textFontSize,
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .weight(2f)
            )
            Image(
                painter = painterResource(id = R.drawable.tutorial_incorrect_answer_image),
                contentDescription = "title maintenance background",
                modifier = Modifier
                    .weight(1f)
                    .width(250.dp)
                    .height(250.dp),
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sends the correct-answer status, moving the tutorial to step 3.
            MyButton(onClick = {
                vibrate(context)
                playClickSound(context)
                onStatusChange("tutorial_mode_traditional_correct_answer")
            },
                text = stringResource(R.string.start_game_follow_clues_tutorial_continue),
                colors = ButtonDefaults.buttonColors(
                    AppColors.purpleStrong,
                    Color.White
                ),
                modifier = Modifier.width(200.dp)
            )
        }

    }
}

/**
 * Third and last step. Its button reports a status outside the three known ones, so the parent
 * runs onTutorialFinish instead of drawing another step.
 */
@Composable
fun StartGameTutorialCorrectAnswer(screenHeight: Float, onStatusChange: (String) -> Unit) {
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        MyTitleText(
            text = stringResource(R.string.start_game_follow_clues_tutorial_steps, " 3/3"),
            fontSize = 25.sp,
            color = AppColors.darkGrey,
            maxFontSize = 25.sp,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 15.dp)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 50.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textFontSize = getTextSize(screenHeight)
            MyTitleText(
                text = stringResource(R.string.start_game_traditional_charades_tutorial_step_3),
                fontSize = getTextSize(screenHeight),
                color = AppColors.darkGrey,
                maxFontSize = textFontSize,
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .weight(2f)
            )
            Image(
                painter = painterResource(id = R.drawable.tutorial_correct_answer_image),
                contentDescription = "title maintenance background",
                modifier = Modifier
                    .weight(1f)
                    .width(250.dp)
                    .height(250.dp),
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This button's label is the start-match string rather than the continue string used
            // by the earlier steps.
            MyButton(onClick = {
                vibrate(context)
                playClickSound(context)
                onStatusChange("")
            },
                text = stringResource(R.string.start_game_traditional_charades_start_match),
                colors = ButtonDefaults.buttonColors(
                    AppColors.purpleStrong,
                    Color.White
                ),
                modifier = Modifier.width(200.dp)
            )
        }

    }
}

/**
 * Returns the display height in dp from the display's real metrics, which cover the full display
 * rather than only the area left to this app. For example, 2400 px at density 2.75 gives about
 * 872.7 dp. It is called from composition, so it reads the display again on each recomposition of
 * StartGameTutorial.
 */
@Composable
fun getScreenHeightRegardlessOfRotation(): Float {
    val context = LocalContext.current
    val densityScale = LocalDensity.current.density
    val view = LocalView.current
    // Read only in the branch for versions below API 30.
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // Starts with zero fields and is filled in place by getRealMetrics.
    val displayMetrics = DisplayMetrics()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // `display` is only available from API 30; the view's, as the activity's context may be
        // one made for its language, which has no display. If it returns null, the metrics keep
        // their zero defaults, the height comes out as 0 dp, and getTextSize falls back to 25.sp.
        view.display?.getRealMetrics(displayMetrics)
    } else {
        // defaultDisplay is deprecated from API 30 on. This branch runs only below that level, so
        // the warning is suppressed.
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    }

    // Physical display height in dp
    val screenHeight = (displayMetrics.heightPixels / densityScale)
    return screenHeight
}

/**
 * Picks 40.sp when the height is above 370 dp and 25.sp otherwise, with exactly 370 dp getting the
 * smaller size. For example, 1080 px at density 2.625 is about 411.4 dp and gives 40.sp, while 720
 * px at density 2.0 is 360 dp and gives 25.sp.
 */
@Composable
fun getTextSize(screenHeight: Float) = if(screenHeight > 370f) 40.sp else 25.sp
