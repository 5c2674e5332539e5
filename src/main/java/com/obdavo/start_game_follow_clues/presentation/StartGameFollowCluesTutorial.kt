/*
 * Runs a guided tutorial over a static mock-up of the follow-clues game screen. The steps advance
 * through seven highlights held in one string state. StartGameFollowCluesTutorial owns that state
 * and passes it, with a setter, to each section composable. Each section wraps a button in an
 * IntroShowcase that appears only while the state equals that section's key, and its completion
 * callback writes the next key. The order is time, corrects, lives, change word, change clue, send
 * word, close game; the last completion sets the state to an empty string, which matches no step,
 * and then calls onTutorialFinish.
 */
package com.obdavo.start_game_follow_clues.presentation

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.canopas.lib.showcase.IntroShowcase
import com.canopas.lib.showcase.component.ShowcaseStyle
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.MyTitleText
import kotlinx.coroutines.launch

/**
 * The caller only learns that the tutorial is over through onTutorialFinish. It is called from the
 * close-game step's completion and is also passed to closeGameTarget.
 */
@Composable
fun StartGameFollowCluesTutorial(onTutorialFinish: () -> Unit) {
    val context = LocalContext.current
    // Holds the current step. It starts at the time key, so the first showcase opens on first
    // composition. Each key is written in one composable and compared in another, so both sides
    // must match exactly; otherwise no showcase matches and the tutorial cannot advance.
    var tutorialStatus by remember { mutableStateOf("tutorial_mode_mikes_clues_time") }
    // Shared by the scrolling column below and the one-time auto-scroll effect, which must read
    // the same state to move that column.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // Stacks three layers in the root box: the main column, the guess card pinned to the bottom,
    // and the close-game anchor at the top start. Later children draw over earlier ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(color = Color.White)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sits outside the scrolling column, so its anchors stay fixed at the top while the
            // word and clue sections scroll.
            StartGameFollowCluesTutorialGameOver(tutorialStatus) { tutorialStatus = it }

            Column(
                modifier = Modifier.verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Change word comes before change clue in the column, matching the order in which
                // the steps hand over.
                StartGameFollowCluesTutorialChangeWord(tutorialStatus) { tutorialStatus = it }
                StartGameFollowCluesTutorialChangeClue(tutorialStatus) { tutorialStatus = it }
                // Adds extra bottom space so the clue row can scroll clear of the guess card. That
                // card is overlaid on the root box rather than placed in this column.
                Spacer(modifier = Modifier.height(170.dp))
            }
            // Scroll Tutorial to end
            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so it runs only on first composition; later step
                // changes recompose the screen without scrolling again.
                coroutineScope.launch {
                    scrollState.animateScrollTo(scrollState.maxValue)
                }
            }
        }
        //guess word input card
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // Only this card is aligned to the bottom, and it sits over the column rather than
            // after it.
            StartGameFollowCluesTutorialGuessWord(tutorialStatus) { tutorialStatus = it }
        }
        //Floating Action Button for the close game step.
        Box(
            modifier = Modifier
                .padding(start = 15.dp)
                .padding(top = 45.dp)
        ) {
            // Final step. Completing it first clears the state to an empty string, so no showcase
            // matches any more even if the screen stays composed, and then reports the finish.
            IntroShowcase(
                showIntroShowCase = tutorialStatus == "tutorial_mode_mikes_clues_close_game",
                onShowCaseCompleted = {
                    tutorialStatus = ""
                    onTutorialFinish()
                },
                dismissOnClickOutside = false,
            ){
                // Like every target in this file, the button has a white container on a white
                // background, zero elevation and does nothing on click. With empty content it acts
                // as an invisible anchor for the highlight circle. Because dismissOnClickOutside
                // is false, the step advances only through onShowCaseCompleted.
                FloatingActionButton(
                    onClick = {},
                    modifier = Modifier
                        .introShowCaseTarget(
                            index = 0,
                            style = ShowcaseStyle.Default.copy(
                                backgroundColor = AppColors.greenNew,
                                backgroundAlpha = 0.98f,
                                targetCircleColor = Color.White
                            )
                        ) {
                            // The trailing lambda supplies this target's showcase content. Unlike
                            // the other targets, it receives onTutorialFinish as well as the state
                            // setter.
                            closeGameTarget(context, onTutorialFinish) { tutorialStatus = it }
                        },
                    containerColor = Color.White,
                    contentColor = Color.White,
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 0.dp
                    ),
                    content = {

                    }
                )//FAB close
            }//end: showcase
        }//end: close game FAB box
    }
}

/**
 * GameOver view
 */
@Composable
private fun StartGameFollowCluesTutorialGameOver(
    tutorialStatus: String,
    onStatusChange: (String) -> Unit
) {
    // Each target builder below receives this context together with onStatusChange.
    val context = LocalContext.current
    // Holds the anchor for the first step, the time key; completing it moves the state to the
    // corrects key.
    Box(
        modifier = Modifier
            .padding(top = 45.dp)
    ) {
        // Shown only while the state is the time key.
        IntroShowcase(
            showIntroShowCase = tutorialStatus == "tutorial_mode_mikes_clues_time",
            onShowCaseCompleted = { onStatusChange("tutorial_mode_mikes_clues_corrects") },
            dismissOnClickOutside = false,
        ) {
            FloatingActionButton(
                onClick = {},
                modifier = Modifier
                    .introShowCaseTarget(
                        index = 0,
                        style = ShowcaseStyle.Default.copy(
                            backgroundColor = AppColors.greenNew,
                            backgroundAlpha = 0.98f,
                            targetCircleColor = Color.White
                        )
                    ) {
                        gameOverTimeTarget(context, onStatusChange)
                    },
                containerColor = Color.White,
                contentColor = Color.White,
                elevation = FloatingActionButtonDefaults.elevation(
                    defaultElevation = 0.dp
                ),
                content = { }
            )
        }
    }

    // Holds the second and third anchors side by side, below the time anchor.
    Box(
        modifier = Modifier.padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Completing the corrects step hands over to the lives anchor in the same row.
            IntroShowcase(
                showIntroShowCase = tutorialStatus == "tutorial_mode_mikes_clues_corrects",
                onShowCaseCompleted = { onStatusChange("tutorial_mode_mikes_clues_lives") },
                dismissOnClickOutside = false,
            ) {
                FloatingActionButton(
                    onClick = {},
                    modifier = Modifier
                        .introShowCaseTarget(
                            index = 0,
                            style = ShowcaseStyle.Default.copy(
                                backgroundColor = AppColors.greenNew,
                                backgroundAlpha = 0.98f,
                                targetCircleColor = Color.White
                            )
                        ) {
                            // The content builder for the corrects highlight, given the same
                            // setter the showcase uses.
                            gameOverCorrectTarget(context, onStatusChange)
                        },
                    containerColor = Color.White,
                    contentColor = Color.White,
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 0.dp
                    ),
                    content = { }
                )
            }
            // Completing the lives step moves to change word, which is drawn by a different
            // composable inside the scrolling column.
            IntroShowcase(
                showIntroShowCase = tutorialStatus == "tutorial_mode_mikes_clues_lives",
                onShowCaseCompleted = { onStatusChange("tutorial_mode_mikes_clues_change_word") },
                dismissOnClickOutside = false,
            ) {
                FloatingActionButton(
                    onClick = {},
                    modifier = Modifier
                        .introShowCaseTarget(
                            index = 0,
                            style = ShowcaseStyle.Default.copy(
                                backgroundColor = AppColors.greenNew,
                                backgroundAlpha = 0.98f,
                                targetCircleColor = Color.White
                            )
                        ) {
                            // The content builder for the lives highlight.
                            gameOverLivesTarget(context, onStatusChange)
                        },
                    containerColor = Color.White,
                    contentColor = Color.White,
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 0.dp
                    ),
                    content = { }
                )
            }
        }
    }
}

/**
 * Word view with the change word step
 */
@Composable
private fun StartGameFollowCluesTutorialChangeWord(
    tutorialStatus: String,
    onStatusChange: (String) -> Unit
) {
    // Passed on to changeWordTarget for the change-word highlight.
    val context = LocalContext.current
    // animations
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_thinking_guy))
    // Loops forever; the lambda at the LottieAnimation call reads this state's value as it
    // changes.
    val progress = animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )
    // A second looping animation that is drawn inside the change-word button instead of above the
    // row.
    val compositionSlide by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_slide))
    val progressSlide = animateLottieCompositionAsState(
        composition = compositionSlide,
        iterations = LottieConstants.IterateForever,
    )
    // The composition is null until the raw resource has loaded, and the animation draws nothing
    // until then.
    LottieAnimation(
        composition = composition,
        progress = { progress.value },
        modifier = Modifier.height(250.dp)
    )

    // The word text formats its string resource with the fixed sample argument 3, and the
    // change-word anchor sits next to it in the same row.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // word text
        Text(
            text = stringResource(R.string.start_game_follow_clues_word_text, 3),
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .padding(vertical = 10.dp),
            color = AppColors.middleGray,
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 25.sp,
        )
        // Completing the change-word step moves to change clue, just below this section.
        IntroShowcase(
            showIntroShowCase = tutorialStatus == "tutorial_mode_mikes_clues_change_word",
            onShowCaseCompleted = { onStatusChange("tutorial_mode_mikes_clues_change_clue") },
            dismissOnClickOutside = false,
        ) {
            // FAB used to change word
            FloatingActionButton(
                onClick = {},
                modifier = Modifier
                    .introShowCaseTarget(
                        index = 0,
                        style = ShowcaseStyle.Default.copy(
                            backgroundColor = AppColors.greenNew,
                            backgroundAlpha = 0.98f,
                            targetCircleColor = Color.White
                        )
                    ) {
                        // The content builder for the change-word highlight.
                        changeWordTarget(context, onStatusChange)
                    },
                containerColor = Color.White,
                contentColor = Color.White,
                elevation = FloatingActionButtonDefaults.elevation(
                    defaultElevation = 0.dp
                ),
                content = {
                    LottieAnimation(
                        composition = compositionSlide,
                        progress = { progressSlide.value },
                        modifier = Modifier.width(90.dp)
                    )
                }
            )//FAB change word close
        }//end: showcase
    } //end:Row - Word
    // Drawn under the row whatever the current step is.
    StartGameFollowCluesSwipeToChangeWord()
} //end: change word

/**
 * Middle, Clue Box
 */
@Composable
private fun StartGameFollowCluesTutorialChangeClue(
    tutorialStatus: String,
    onStatusChange: (String) -> Unit,
) {
    // Passed on to changeClueTarget for the change-clue highlight.
    val context = LocalContext.current
    // result word text
    Text(
        text = stringResource(R.string.start_game_follow_clues_tutorial_word_test),
        modifier = Modifier
            .padding(top = 20.dp)
            .padding(horizontal = 25.dp),
        color = AppColors.darkGrey,
        fontSize = 35.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 36.sp,
        maxLines = 3,
    )

    // Puts the arrow, the clue text and the change-clue anchor in one row, below the sample word
    // text.
    Row(
        modifier = Modifier
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A left arrow drawn before the clue text.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left_50),
            contentDescription = "Log - create words result",
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(45.dp),
            tint = AppColors.strongGray
        )
        // The clue string is formatted with the sample argument "2", passed as a String where the
        // word text used the Int 3.
        MyTitleText(
            text = stringResource(
                R.string.start_game_follow_clues_clue_text,
                "2"
            ),
            fontSize = 22.sp,
            color = AppColors.darkGrey,
            lineHeight = 22.sp
        )
        // Completing the change-clue step moves to send word, whose anchor is in the guess card
        // overlaid by the root box.
        IntroShowcase(
            showIntroShowCase = tutorialStatus == "tutorial_mode_mikes_clues_change_clue",
            onShowCaseCompleted = { onStatusChange("tutorial_mode_mikes_clues_send_word") },
            dismissOnClickOutside = false,
        ) {
            FloatingActionButton(
                onClick = {},
                modifier = Modifier
                    .introShowCaseTarget(
                        index = 0,
                        style = ShowcaseStyle.Default.copy(
                            backgroundColor = AppColors.greenNew,
                            backgroundAlpha = 0.98f,
                            targetCircleColor = Color.White
                        )
                    ) {
                        // The content builder for the change-clue highlight.
                        changeClueTarget(context, onStatusChange)
                    },
                containerColor = Color.White,
                contentColor = Color.White,
                elevation = FloatingActionButtonDefaults.elevation(
                    defaultElevation = 0.dp
                ),
                content = { }
            )//end: FAB change clue
        }//end: showcase
    }//end: Row - current clue
}//end: clue

/**
 * Bottom, first card - guess word view
 */
@Composable
private fun StartGameFollowCluesTutorialGuessWord(
    tutorialStatus: String,
    onStatusChange: (String) -> Unit,
) {
    // Passed on to guessWordTarget for the send-word highlight.
    val context = LocalContext.current
    // Local to the tutorial card. Typing updates the field and its counter, but the value is never
    // sent, because onSend below is empty.
    var text by remember { mutableStateOf("") }

    // Passes the showcase-wrapped send button into the card's sendButton slot, so the card lays
    // out the anchor without reading the tutorial state.
    StartGameFollowCluesGuessWordCard(text = text, onTextChange = { text = it }, onSend = { }) {
        // Completing the send-word step moves to close game, which is handled by the root
        // composable's top-start anchor.
        IntroShowcase(
            showIntroShowCase = tutorialStatus == "tutorial_mode_mikes_clues_send_word",
            onShowCaseCompleted = { onStatusChange("tutorial_mode_mikes_clues_close_game") },
            dismissOnClickOutside = false,
        ) {
            // FAB Post Guess
            FloatingActionButton(
                onClick = {},
                modifier = Modifier
                    .introShowCaseTarget(
                        index = 0,
                        style = ShowcaseStyle.Default.copy(
                            backgroundColor = AppColors.greenNew,
                            backgroundAlpha = 0.98f,
                            targetCircleColor = Color.White
                        )
                    ) {
                        // The content builder for the send-word highlight.
                        guessWordTarget(context, onStatusChange)
                    },
                containerColor = Color.White,
                contentColor = Color.White,
                elevation = FloatingActionButtonDefaults.elevation(
                    defaultElevation = 0.dp
                ),
                content = {
                    Icon(
                        imageVector = Icons.Filled.Send,
                        contentDescription = "Guess word",
                        tint = AppColors.greenNew
                    )
                }
            )// end: FAB Post Guess
        }//end: showcase
    }
}

/**
 * The guess-word card of the match and of the tutorial: the text field, its counter and
 * [sendButton], the button that sends the guess.
 */
@Composable
internal fun StartGameFollowCluesGuessWordCard(
    text: String,
    onTextChange: (String) -> Unit,
    onSend: () -> Unit,
    sendButton: @Composable () -> Unit,
) {
    // All four corners use the same 40dp radius. The elevation rises from 20dp to 25dp while the
    // card is pressed.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = 40.dp,
            topEnd = 40.dp,
            bottomStart = 40.dp,
            bottomEnd = 40.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = AppColors.greenNew
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 20.dp,
            pressedElevation = 25.dp
        )
    ) {
        // Stacks the title, the input row and the character counter, centred, inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // title text
            MyTitleText(
                text = stringResource(R.string.start_game_follow_clues_title_guess_word),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                fontSize = 28.sp,
                color = Color.White
            )
            // Input area
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field box and the button box split the row 7 to 1. For example, from 320dp
                // of width the field box gets 280dp and the button box 40dp, each including its
                // own padding.
                Box(
                    modifier = Modifier
                        .padding(start = 15.dp)
                        .padding(end = 5.dp)
                        .weight(7f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The caller owns the value: each edit goes out through onTextChange and comes
                    // back as text, so the field shows a change only if the caller stores it. The
                    // keyboard's Done action calls onSend.
                    OutlinedTextField(
                        value = text,
                        onValueChange = onTextChange,
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = { onSend() }
                        ),
                        placeholder = {
                            Text(
                                stringResource(R.string.start_game_follow_clues_holder_text_field)
                            )
                        },
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = "Guess word"
                            )
                        },
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = Color.White.copy(alpha = 0.9f),
                            unfocusedContainerColor = Color.White.copy(alpha = 0.9f),
                            focusedBorderColor = AppColors.greenNew,
                            unfocusedBorderColor = AppColors.darkGrey,
                            cursorColor = AppColors.greenNew,
                            unfocusedPlaceholderColor = Color.White.copy(alpha = 0.7f)
                        ),
                        maxLines = 3
                    )
                }// end: fill max message box
                // Keeps the send button in the narrow seventh-to-one share of the row, aligned to
                // its top start.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 1.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Renders whatever composable the caller passes; in this file that is the
                    // showcase-wrapped send button.
                    sendButton()
                }//end: FAB box
            }// end: Input Row
            // Shows the length of the current text against 50; for example, "hello" shows "5 /
            // 50". The card only displays this count, and every edit is still passed to
            // onTextChange.
            MyLittleText(
                text = "${text.length} / 50",
                modifier = Modifier
                    .padding(bottom = 10.dp),
                fontSize = 11.sp,
                color = Color.White,
                lineHeight = 11.sp
            )
        }// end: Column card
    }// end: card
}
