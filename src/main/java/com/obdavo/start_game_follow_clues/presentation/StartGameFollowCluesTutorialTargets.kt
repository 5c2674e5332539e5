/*
 * Builds the text panels that the follow-clues tutorial shows beside each highlighted target, with
 * one composable for each of its seven steps. Every step goes through TutorialStepContent, which
 * draws the counter, title, description and a continue button, then runs the step's continuation.
 * Each continuation passes onStatusChange the status naming the next target. The chain runs
 * corrects, lives, change word, change clue, send word, close game. The caller must turn those
 * strings into the showcased target, so renaming one here means renaming it there too.
 */
package com.obdavo.start_game_follow_clues.presentation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.MyNormalText
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

/**
 * The text shown beside each target of StartGameFollowCluesTutorial: the step out of seven, its
 * title and description, and a button that moves the tutorial on, as a tap on the overlay does.
 */
@Composable
private fun TutorialStepContent(
    context: Context,
    step: Int,
    title: Int,
    description: Int,
    onContinue: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 30.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The format argument carries a leading space, so step 3 inserts " 3/7" into the resource
        // text. The total of 7 is written here, so adding or removing a step means changing it as
        // well as the numbers passed by each target.
        MyTitleText(
            text = stringResource(R.string.start_game_follow_clues_tutorial_steps, " $step/7"),
            fontSize = 18.sp,
            color = Color.White
        )
        // title and description are string resource ids, resolved here; an id that is not a string
        // resource makes stringResource throw during composition.
        MyTitleText(
            text = stringResource(title),
            fontSize = 28.sp,
            color = Color.White
        )
        MyNormalText(
            text = stringResource(description),
            fontSize = 18.sp,
            color = Color.White
        )
        // Vibration and the click sound come before onContinue, so the feedback plays even when
        // the continuation swaps this panel out. Each one still follows its own switch in
        // Settings.
        MyButton(
            onClick = {
                vibrate(context)
                playClickSound(context)
                onContinue()
            },
            text = stringResource(R.string.start_game_follow_clues_tutorial_continue),
            colors = ButtonDefaults.buttonColors(
                Color.White,
                AppColors.greenNew
            ),
            modifier = Modifier.width(200.dp)
        )
    }
}

@Composable
internal fun gameOverTimeTarget(context: Context, onStatusChange: (String) -> Unit) {
    // Step 1 hands over to the correct-answers target; each later target passes its own next
    // status the same way.
    TutorialStepContent(
        context,
        1,
        R.string.start_game_follow_clues_tutorial_step_1_title,
        R.string.start_game_follow_clues_tutorial_step_1_description
    ) { onStatusChange("tutorial_mode_mikes_clues_corrects") }
}

@Composable
internal fun gameOverCorrectTarget(context: Context, onStatusChange: (String) -> Unit) {
    TutorialStepContent(
        context,
        2,
        R.string.start_game_follow_clues_tutorial_step_2_title,
        R.string.start_game_follow_clues_tutorial_step_2_description
    ) { onStatusChange("tutorial_mode_mikes_clues_lives") }
}

@Composable
internal fun gameOverLivesTarget(context: Context, onStatusChange: (String) -> Unit) {
    TutorialStepContent(
        context,
        3,
        R.string.start_game_follow_clues_tutorial_step_3_title,
        R.string.start_game_follow_clues_tutorial_step_3_description
    ) { onStatusChange("tutorial_mode_mikes_clues_change_word") }
}

@Composable
internal fun changeWordTarget(context: Context, onStatusChange: (String) -> Unit) {
    TutorialStepContent(
        context,
        4,
        R.string.start_game_follow_clues_tutorial_step_4_title,
        R.string.start_game_follow_clues_tutorial_step_4_description
    ) { onStatusChange("tutorial_mode_mikes_clues_change_clue") }
}

@Composable
internal fun changeClueTarget(context: Context, onStatusChange: (String) -> Unit) {
    TutorialStepContent(
        context,
        5,
        R.string.start_game_follow_clues_tutorial_step_5_title,
        R.string.start_game_follow_clues_tutorial_step_5_description
    ) { onStatusChange("tutorial_mode_mikes_clues_send_word") }
}

@Composable
internal fun guessWordTarget(context: Context, onStatusChange: (String) -> Unit) {
    // This only delegates, so the text and the next status of step 6 live in GuessWordStepContent.
    GuessWordStepContent(context = context, onStatusChange = onStatusChange)
}

/**
 * The guess-word step (6/7), shown beside the send button.
 */
@Composable
internal fun GuessWordStepContent(context: Context, onStatusChange: (String) -> Unit) {
    // Step 6 leads to the close-game target, the only step whose continuation is not a plain
    // status change.
    TutorialStepContent(
        context,
        6,
        R.string.start_game_follow_clues_tutorial_step_6_title,
        R.string.start_game_follow_clues_tutorial_step_6_description
    ) { onStatusChange("tutorial_mode_mikes_clues_close_game") }
}

/**
 * The last step: an empty status hides every showcase before the tutorial finishes.
 */
@Composable
internal fun closeGameTarget(
    context: Context,
    onTutorialFinish: () -> Unit,
    onStatusChange: (String) -> Unit
) {
    TutorialStepContent(
        context,
        7,
        R.string.start_game_follow_clues_tutorial_step_7_title,
        R.string.start_game_follow_clues_tutorial_step_7_description
    ) {
        // An empty status matches no target, which is what takes every highlight away before the
        // finish callback runs.
        onStatusChange("")
        onTutorialFinish()
    }
}

/**
 * The send icon of the guess-word button, in the button's content colour.
 */
@Composable
internal fun GuessWordFabContent() {
    Icon(
        imageVector = Icons.Filled.Send,
        contentDescription = "Guess word"
    )
}
