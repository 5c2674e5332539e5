/*
 * Runs one round of the charades game on a landscape screen. StartGameScreen picks and shuffles
 * the word list for the chosen level, and StartGameContent waits for the phone to reach its start
 * position. StartGameTimeRemaining then plays a five-second countdown, and StartGameExecuteMatch
 * shows words against a per-second timer. StartGameEndGame counts down again before navigating to
 * the results route. The shared StartGameViewModel supplies the start-position flag, the correct
 * or incorrect response state, the match length and the sound effects, while remembered flags stop
 * vibration, scoring and navigation from repeating on recomposition.
 */
package com.obdavo.start_game.presentation

import android.app.Activity
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.navigation.BottomNavigation
import com.obdavo.navigation.EndGame
import com.obdavo.start_game.domain.model.EndGameResult
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.getTextResizeForTraditionalCharades
import com.obdavo.utils.stopMusic
import com.obdavo.utils.vibrateLong
import com.obdavo.utils.generic_components.MyTitleText
import com.google.gson.Gson
import kotlinx.coroutines.delay

/**
 * Entry point for the round. It renders nothing when play is null; otherwise it forces landscape
 * and hands a shuffled word list for the selected level to StartGameContent.
 */
@Composable
fun StartGameScreen(navController: NavController, play: CategoryPlay?, model: StartGameViewModel = hiltViewModel()) {
    BackHandler(
        enabled = false,
        onBack = { }
    )

    // Remembered flag so the landscape request is made on the first composition only, not on every
    // recomposition.
    val changeOrientationToLandscape = remember { mutableStateOf(false) }

    val currentContext = LocalContext.current

    // Safe cast: if the context is not an Activity, the orientation request below is skipped
    // without error.
    val activity = currentContext as? Activity

    if (changeOrientationToLandscape.value.not()) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        changeOrientationToLandscape.value = true
    }

    if (play != null) {
        // The level string chooses the list, and any value other than the three named ones,
        // including an unknown string, falls to aiLevel. For example, "medium-level" yields a
        // shuffled copy of mediumLevel.
        val listWords = when (play.level) {
            "easy-level" -> play.category.easyLevel.shuffled()
            "medium-level" -> play.category.mediumLevel.shuffled()
            "hard-level" -> play.category.hardLevel.shuffled()
            else -> play.category.aiLevel.shuffled()
        }

        StartGameContent(navController, listWords, play, model)
    }
}

/**
 * Waits for the view model to report the phone in its initial position and vibrates once when it
 * does. The visible flow is handed to StartGameContentBody.
 */
@Composable
fun StartGameContent(navController: NavController, listWords: List<String>, play: CategoryPlay?, viewModel: StartGameViewModel) {
    val currentContext = LocalContext.current

    val initialPosition = viewModel.initialPosition.collectAsStateWithLifecycle()

    // Set after the start vibration so the polling effect below leaves composition and does not
    // run again.
    val alreadyShow = remember { mutableStateOf(false) }

    // Remembered here and passed into StartGameContentBody, so the dismissal survives
    // recompositions of this function.
    val tutorialDismissed = remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
    ) { innerPadding ->
        CharadesAiTheme(
            dynamicColor = false
        ) {
            if (alreadyShow.value.not()) {
                // Polls the collected value every 500 ms. With the key fixed to true, the effect
                // starts once per entry into this branch.
                LaunchedEffect(key1 = true) {
                    while (initialPosition.value == false) {
                        delay(500)
                    }

                    vibrateLong(currentContext)

                    alreadyShow.value = true
                }
            }

            // The tutorial, then the sensors, then the match.
            StartGameContentBody(viewModel, currentContext, tutorialDismissed, listWords, play, navController, initialPosition).invoke()
        }
    }
}

/**
 * Shows the pre-match countdown, then swaps itself for StartGameExecuteMatch once timeStart
 * reaches zero. It passes along the match length read from shared preferences.
 */
@Composable
fun StartGameTimeRemaining(listWords: List<String>, play: CategoryPlay?, navController: NavController, viewModel: StartGameViewModel) {
    val currentContext = LocalContext.current

    // Read again on each recomposition of this function. StartGameExecuteMatch copies the value
    // into remembered state on its first composition, so later reads do not reset the match timer.
    val timeRemaining = viewModel.getMatchTimeSharedPreferences(currentContext)

    val isTimeToStart = remember { mutableStateOf(false) }

    // Countdown counter. Each loop pass below takes about 1000 ms, so starting from 5 the match
    // begins after about five seconds.
    val timeStart = remember { mutableIntStateOf(5) }

    // One player for the whole countdown, released when the screen leaves.
    val countDownSound = remember { MediaPlayer.create(currentContext, R.raw.countdown_to_start) }

    // Guards stopMusic so it is called on the first composition only.
    val backgroundMusicStopped = remember { mutableStateOf(false) }

    if (backgroundMusicStopped.value.not()) {
        stopMusic(currentContext)

        backgroundMusicStopped.value = true
    }

    LaunchedEffect(key1 = true) {
        // On the first pass, after 500 ms the counter is still 5, so the animation replaces the
        // instruction text and the sound starts. After another 500 ms the counter drops to 4.
        // Later passes only wait and decrement, and the counter reaches 0 after five passes.
        while (timeStart.intValue > 0) {
            delay(500)

            if (timeStart.intValue == 5) {
                isTimeToStart.value = true

                countDownSound.start()
            }

            delay(500)

            timeStart.intValue -= 1
        }
    }

    // While the counter is positive, the instruction text shows for roughly the first 500 ms and
    // the Lottie countdown after that. At zero the match composes in their place.
    if (timeStart.intValue > 0) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (isTimeToStart.value) {
                // The composition loads asynchronously. The progress animates through it once, so
                // the animation runs alongside the five-second counter rather than driving it.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_countdown))

                val progress by animateLottieCompositionAsState(
                    composition = composition
                )

                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .fillMaxSize()
                )
            } else {
                MyTitleText(
                    stringResource(R.string.start_game_put_the_cellphone_in_forehead),
                    modifier = Modifier
                        .padding(horizontal = 40.dp),
                    fontSize = 60.sp,
                    color = AppColors.darkGrey,
                    maxFontSize = 60.sp
                )
            }
        }
    } else {
        StartGameExecuteMatch(listWords, play, navController, timeRemaining, viewModel)
    }

    // Keyed on Unit so it is set up once. When this composable leaves composition, the player is
    // stopped, reset and then released, and it must not be used after that.
    DisposableEffect(Unit) {
        onDispose {
            countDownSound.stop()

            countDownSound.reset()

            countDownSound.release()
        }
    }
}

/**
 * Runs the timed match. It counts down matchTime seconds, shows the current word, and reacts to
 * the view model's response state by scoring the word and advancing. It ends through
 * StartGameEndGame when the words run out or the time reaches zero.
 */
@Composable
fun StartGameExecuteMatch(listWords: List<String>, play: CategoryPlay?, navController: NavController, matchTime: Int, viewModel: StartGameViewModel) {
    val responseState by viewModel.responseState.collectAsStateWithLifecycle()

    // Cleared only in the neutral branch below. Each Correct or Incorrect state therefore scores
    // at most one word until the state returns to neutral.
    val alreadyRateWord = remember { mutableStateOf(false) }

    // Ensures the word on screen at timeout is added to the history once, not on every
    // recomposition after time runs out.
    val alreadyRateTimeout = remember { mutableStateOf(false) }

    // Remembered copy of the incoming list. It grows whenever a word is missed, so the queue
    // length is not fixed.
    val listOfWords = remember { mutableStateOf(listWords) }

    val timeRemaining = remember { mutableIntStateOf(matchTime) }

    // Index of the word on screen. It only ever increases, by one for each scored word.
    val currentIndexWord = remember { mutableIntStateOf(0) }

    // This list and the incorrect one are used here only for their sizes in the bottom counters.
    val listOfCorrectWords = remember { mutableStateOf(emptyList<String>()) }

    val listOfIncorrectWords = remember { mutableStateOf(emptyList<String>()) }

    // Ordered record of every scored word, with a missed word appearing once for each time it is
    // missed. This is the list the end screen receives.
    val listWordsHistory = remember { mutableStateOf(emptyList<EndGameResult>()) }

    val currentContext = LocalContext.current

    LaunchedEffect(key1 = true) {
        // Ticks once per second. When the value reaches 4, the view model plays its countdown
        // sound; with matchTime 60, that happens after 56 ticks.
        while (timeRemaining.intValue > 0) {
            delay(1000)

            timeRemaining.intValue -= 1

            if (timeRemaining.intValue == 4) {
                viewModel.playCountDownSound()
            }
        }
    }

    // The queue check comes before the timer check, so reaching the end beats a simultaneous
    // timeout, and StartGameEndGame is told the list ran out. Because misses are re-queued, this
    // branch is reached only after every word is answered correctly. With three words and one
    // miss, the list grows to four and the index must reach four.
    if (listOfWords.value.size <= currentIndexWord.intValue) {
        StartGameEndGame(listWordsHistory.value, play, navController, viewModel, true)
    } else {
        if (timeRemaining.intValue <= 0) {
            if (!alreadyRateTimeout.value) {
                // The word left unanswered at timeout is recorded as incorrect.
                listWordsHistory.value = listWordsHistory.value + EndGameResult(listOfWords.value[currentIndexWord.intValue], "incorrect-answer")

                alreadyRateTimeout.value = true
            }

            // Composed on every recomposition after timeout. StartGameEndGame's own remembered
            // state keeps its countdown and navigation to a single run.
            StartGameEndGame(listWordsHistory.value, play, navController, viewModel)
        } else {
            // Shown while the phone is between answers. No word is scored in this branch, and
            // alreadyRateWord is left unchanged.
            if (responseState == StartGameViewModel.ResponseState.ReturnInitialPosition) {
                DisplayReturnToInitialPosition()
            } else {
                if (responseState == StartGameViewModel.ResponseState.Correct) {
                    DisplayCorrectAndIncorrectAnswer(true)

                    // Starts each time the Correct branch enters composition. The word is read at
                    // the current index before the index moves on, so the order of these steps
                    // matters.
                    LaunchedEffect(true) {
                        if (!alreadyRateWord.value) {
                            vibrateLong(currentContext)

                            listOfCorrectWords.value = listOfCorrectWords.value + listOfWords.value[currentIndexWord.intValue]

                            listWordsHistory.value = listWordsHistory.value + EndGameResult(listOfWords.value[currentIndexWord.intValue], "correct-answer")

                            currentIndexWord.intValue += 1

                            viewModel.playCorrectAnswerSound()

                            alreadyRateWord.value = true
                        }
                    }
                } else if (responseState == StartGameViewModel.ResponseState.Incorrect) {
                    DisplayCorrectAndIncorrectAnswer(false)

                    LaunchedEffect(true) {
                        if (!alreadyRateWord.value) {
                            vibrateLong(currentContext)

                            // The word is read before the append and before the index moves, so it
                            // is the word that was on screen.
                            listOfIncorrectWords.value = listOfIncorrectWords.value + listOfWords.value[currentIndexWord.intValue]

                            // A missed word goes back to the end of the queue
                            listOfWords.value = listOfWords.value + listOfWords.value[currentIndexWord.intValue]

                            // The index has not moved yet, so this still names the missed word
                            // rather than its re-queued copy at the end.
                            listWordsHistory.value = listWordsHistory.value + EndGameResult(listOfWords.value[currentIndexWord.intValue], "incorrect-answer")

                            currentIndexWord.intValue += 1

                            viewModel.playWrongAnswerSound()

                            alreadyRateWord.value = true
                        }
                    }
                } else {
                    // Reset here so the next Correct or Incorrect state can score the next word.
                    alreadyRateWord.value = false

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .statusBarsPadding()
                            .background(Color.White),
                        contentAlignment = Alignment.TopStart
                    ) {
                        MyTitleText(
                            "${timeRemaining.intValue}s",
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = 10.dp)
                                .fillMaxWidth(),
                            fontSize = 45.sp,
                            color = AppColors.darkGrey,
                            maxFontSize = 45.sp,
                            fontWeight = FontWeight.Normal
                        )

                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The same size from getTextResizeForTraditionalCharades sets both
                            // font size and line height, so the lines of a long word stay tight.
                            // At most three lines are shown.
                            Text(
                                text = listOfWords.value[currentIndexWord.intValue],
                                color = AppColors.darkGrey,
                                fontSize = getTextResizeForTraditionalCharades(listOfWords.value[currentIndexWord.intValue]),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                lineHeight = getTextResizeForTraditionalCharades(listOfWords.value[currentIndexWord.intValue]),
                                maxLines = 3
                            )
                        }

                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .padding(bottom = 10.dp)
                                .navigationBarsPadding(),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Box(
                                    modifier = Modifier
                                        .clickable { }
                                ) {
                                    ResultWordCorrectsAndIncorrect(true, listOfCorrectWords.value.size)
                                }

                                Spacer(modifier = Modifier.size(width = 30.dp, height = 10.dp))

                                Box(
                                    modifier = Modifier
                                        .clickable { }
                                ) {
                                    ResultWordCorrectsAndIncorrect(false, listOfIncorrectWords.value.size)
                                }
                            }
                        }

                        // Exit button that leaves the match for the bottom navigation screen and
                        // restores portrait orientation.
                        Icon(
                            painter = painterResource(R.drawable.ic_cancel_circle_50),
                            contentDescription = "Log - create words result",
                            modifier = Modifier
                                .padding(start = 15.dp)
                                .padding(top = 15.dp)
                                .size(55.dp)
                                .clickable {
                                    navController.navigate(BottomNavigation) {
                                        // Pops every destination up to and including the graph
                                        // itself, so Back cannot return to the match.
                                        popUpTo(navController.graph.id) {
                                            inclusive = true
                                        }
                                    }

                                    val activity = currentContext as? Activity

                                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                },
                            tint = AppColors.strongGray
                        )
                    }
                }
            }
        }
    }
}

/**
 * Bottom counter: a formatted label with the count, plus a check or cancel icon tinted by
 * isCorrect.
 */
@Composable
private fun ResultWordCorrectsAndIncorrect(isCorrect: Boolean, numWords: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        MyTitleText(
            if (isCorrect) stringResource(R.string.start_game_corrects, numWords) else stringResource(R.string.start_game_incorrects, numWords),
            fontSize = 25.sp,
            color = AppColors.darkGrey,
            fontWeight = FontWeight.Normal
        )

        Icon(
            painter = painterResource(if (isCorrect) R.drawable.ic_check_circle_24 else R.drawable.ic_cancel_circle_50),
            contentDescription = "Log - create words result",
            modifier = Modifier
                .size(40.dp)
                .padding(end = 12.dp),
            tint = if (isCorrect) AppColors.easyGreen else AppColors.hardRed
        )
    }
}

/**
 * Full-screen feedback panel whose background colour and message are both chosen by isCorrect.
 */
@Composable
internal fun DisplayCorrectAndIncorrectAnswer(isCorrect: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isCorrect) AppColors.correctAnswer else AppColors.incorrectAnswer),
        contentAlignment = Alignment.Center
    ) {
        MyTitleText(
            if (isCorrect) stringResource(R.string.start_game_correct_answer) else stringResource(R.string.start_game_incorrect_answer),
            modifier = Modifier
                .padding(horizontal = 40.dp),
            fontSize = 100.sp,
            color = Color.White,
            maxFontSize = 100.sp,
        )
    }
}

/**
 * Full-screen prompt shown while the response state asks the player to bring the phone back to the
 * starting position.
 */
@Composable
private fun DisplayReturnToInitialPosition() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.deepBlueVariant),
        contentAlignment = Alignment.Center
    ) {
        MyTitleText(
            stringResource(R.string.start_game_copy_return_to_initial_position),
            modifier = Modifier
                .padding(horizontal = 40.dp),
            fontSize = 60.sp,
            color = Color.White,
            maxFontSize = 60.sp
        )
    }

    LaunchedEffect(true) {
        delay(1000)
    }
}

/**
 * End-of-round screen. It stops sensor input, counts down five seconds with a message, then
 * navigates once to EndGame with the history and play serialised to JSON. isListEmpty selects the
 * message for a round that ended because the words ran out.
 */
@Composable
fun StartGameEndGame(
    listEndGameResult: List<EndGameResult>,
    play: CategoryPlay?,
    navController: NavController,
    viewModel: StartGameViewModel,
    isListEmpty: Boolean = false
) {
    val timeToGoBack = remember { mutableIntStateOf(5) }

    val alreadyNavigatedToEndGame = remember { mutableStateOf(false) }

    // Keyed on Unit, so sensor listening is stopped once, on entry, before further answers can
    // arrive.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.stopSensorListening()
    })

    LaunchedEffect(key1 = true) {
        while (timeToGoBack.intValue > 0) {
            delay(1000)

            timeToGoBack.intValue -= 1
        }
    }

    // The seconds left are formatted into the message, so it reads 5, 4, 3, 2, 1 before
    // navigation.
    if (timeToGoBack.intValue > 0) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            MyTitleText(
                if (isListEmpty) stringResource(R.string.start_game_copy_end_game_list_empty, timeToGoBack.intValue) else stringResource(R.string.start_game_copy_end_game, timeToGoBack.intValue),
                modifier = Modifier
                    .padding(horizontal = 40.dp),
                fontSize = 50.sp,
                color = AppColors.darkGrey,
                maxFontSize = 50.sp,
            )
        }
    } else {
        // The flag keeps navigate from firing again on recompositions after the countdown reaches
        // zero.
        if (alreadyNavigatedToEndGame.value.not()) {
            // Both values travel in the EndGame route as JSON strings, so the receiver must decode
            // them with matching types. A null play becomes the JSON text null.
            val jsonListEndGameResult = Gson().toJson(listEndGameResult)

            val jsonPlay = Gson().toJson(play)

            navController.navigate(EndGame(jsonListEndGameResult, jsonPlay))

            alreadyNavigatedToEndGame.value = true
        }
    }
}

/**
 * Renders the correct-answer feedback panel inside a Scaffold.
 */
@Composable
fun StartGameCorrectAndIncorrectPreview() {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
    ) { innerPadding ->
        DisplayCorrectAndIncorrectAnswer(true)
    }
}

/**
 * Preview of the pre-match countdown using a sample movie category on the easy level.
 */
@Preview(showBackground = true)
@Composable
fun PreStartGameContentPreview() {
    val navController = rememberNavController()

    val model = hiltViewModel<StartGameViewModel>()

    CharadesAiTheme(dynamicColor = false) {
        StartGameTimeRemaining(listOf("Titanic", "Coco", "Frozen", "Shrek", "Toy Story", "Cars", "Matrix", "Gladiador", "Inception", "Aladdin", "Scream", "Up", "Joker", "Moana", "Gravity"), CategoryPlay(
            Category(
                name = "Peliculas",
                color = "#34495e",
                icon = R.drawable.ic_movies_50,
                easyLevel = listOf("Titanic", "Coco", "Frozen", "Shrek", "Toy Story", "Cars", "Matrix", "Gladiador", "Inception", "Aladdin", "Scream", "Up", "Joker", "Moana", "Gravity"),
                mediumLevel = listOf("Interstellar", "Whiplash", "Memento", "Vertigo", "Psycho", "Casablanca", "Scarface", "Amélie", "Skyfall", "Inglourious Basterds", "Hereditary", "Moonlight", "Parasite", "Oldboy", "The Prestige"),
                hardLevel = listOf("Synecdoche New York", "Eraserhead", "Stalker", "Persona", "Mulholland Drive", "Metropolis", "Primer", "Pi", "Rashomon", "The Lobster", "Dogtooth", "Naked", "Solaris", "Brazil", "Antichrist"),
            ),
            level = "easy-level",
            mode = "game-mode-traditional"
        ), navController, model)
    }
}

/**
 * Preview of the running match using the sample category and a 60-second timer.
 */
@Preview(showBackground = true)
@Composable
fun StartGameContentPreview() {
    val navController = rememberNavController()

    val model = hiltViewModel<StartGameViewModel>()

    CharadesAiTheme(dynamicColor = false) {
        StartGameExecuteMatch(
            listWords = listOf("Titanic", "Coco", "Frozen", "Shrek", "Toy Story", "Cars", "Matrix", "Gladiador", "Inception", "Aladdin", "Scream", "Up", "Joker", "Moana", "Gravity"),
            play = CategoryPlay(
                Category(
                    name = "Peliculas",
                    color = "#34495e",
                    icon = R.drawable.ic_movies_50,
                    easyLevel = listOf("Titanic", "Coco", "Frozen", "Shrek", "Toy Story", "Cars", "Matrix", "Gladiador", "Inception", "Aladdin", "Scream", "Up", "Joker", "Moana", "Gravity"),
                    mediumLevel = listOf("Interstellar", "Whiplash", "Memento", "Vertigo", "Psycho", "Casablanca", "Scarface", "Amélie", "Skyfall", "Inglourious Basterds", "Hereditary", "Moonlight", "Parasite", "Oldboy", "The Prestige"),
                    hardLevel = listOf("Synecdoche New York", "Eraserhead", "Stalker", "Persona", "Mulholland Drive", "Metropolis", "Primer", "Pi", "Rashomon", "The Lobster", "Dogtooth", "Naked", "Solaris", "Brazil", "Antichrist"),
                ),
                level = "easy-level",
                mode = "game-mode-traditional"
            ),
            navController,
            matchTime = 60,
            model
        )
    }
}
