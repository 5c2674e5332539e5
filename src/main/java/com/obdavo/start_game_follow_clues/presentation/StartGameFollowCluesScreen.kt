/*
 * Runs the Mike's clues game. StartGameFollowCluesScreen asks the view model once for the clues
 * and then shows loading, the content body, or leaves on error. A match keeps its rules in a
 * remembered StartGameFollowCluesMatchState that is ticked once a second. The view model carries
 * the typed answer, the answer verdict and the response state that picks the screen. When a guess
 * is sent, the validation state it left from is recorded in sentFrom. Only the next finished
 * verdict is applied, and word changes and further guesses wait for it. The end screen leaves for
 * EndGame after three seconds.
 */
package com.obdavo.start_game_follow_clues.presentation

import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.gson.Gson
import com.obdavo.R
import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.navigation.BottomNavigation
import com.obdavo.navigation.EndGame
import com.obdavo.start_game_follow_clues.domain.model.WordClues
import com.obdavo.start_game_follow_clues.presentation.states.StartGameFollowCluesAnswerValidationViewState
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.utils.getLanguageSharedPreferences
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

/**
 * The Mike's clues game: the game server's clues for the level's words, the tutorial once, then
 * the match (see StartGameFollowCluesContentBody).
 */
@Composable
fun StartGameFollowCluesScreen(
    navController: NavController,
    categoryPlay: CategoryPlay,
    viewModel: StartGameFollowCluesViewModel = hiltViewModel()
) {
    // The context feeds the media players, the language preference and the content body.
    val context = LocalContext.current
    // Collected with the lifecycle, so the clue state is only observed while the screen is at
    // least started.
    val wordsCluesState by viewModel.getWordsCluesState.collectAsStateWithLifecycle()
    // Remembered here and handed down, so what the content body keeps in it lasts as long as this
    // screen stays composed.
    val alreadyShow = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs when the screen enters composition and not on each recomposition.
    LaunchedEffect(Unit) {
        // The view model outlives a configuration change; the clues are asked for once.
        if (viewModel.getWordsCluesState.value.clueList.isEmpty()) {
            // The same words as the traditional game: any other level string means the AI words.
            val listWords = when (categoryPlay.level) {
                "easy-level" -> categoryPlay.category.easyLevel.shuffled()
                "medium-level" -> categoryPlay.category.mediumLevel.shuffled()
                "hard-level" -> categoryPlay.category.hardLevel.shuffled()
                else -> categoryPlay.category.aiLevel.shuffled()
            }
            // The players are prepared in the same one-time step as the request, so recomposition
            // does not set them up again.
            viewModel.initializeMediaPlayers(context)
            // The shuffled words, the category name and the saved language go to the view model,
            // and the outcome comes back through getWordsCluesState.
            viewModel.getCluesGCP(listWords, categoryPlay.category.name, getLanguageSharedPreferences(context))
        }
    }

    // A white backdrop sits under every state: clues, error or loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Clues take priority: they show the game even if an error is also set. An error with no
        // clues leaves the screen, and anything else shows loading.
        if (wordsCluesState.clueList.isNotEmpty()) {
            // The content body is built with all it needs and invoked at once inside this
            // composition.
            StartGameFollowCluesContentBody(
                viewModel = viewModel,
                context = context,
                cluesList = wordsCluesState.clueList,
                categoryPlay = categoryPlay,
                navController = navController,
                alreadyShow = alreadyShow,
            ).invoke()
        } else if (wordsCluesState.error != null) {
            // The view model has shown the error toast; the player goes back to the categories.
            LaunchedEffect(Unit) {
                // Runs once, when the error branch is entered. ScreenPopUpToStartDestinationAction
                // supplies the navigation options for the back stack.
                navController.navigate(BottomNavigation, ScreenPopUpToStartDestinationAction(navController))
            }
        } else {
            // Shown while neither clues nor an error have arrived.
            StartGameFollowCluesLoading()
        }
    }
}

/**
 * The looping "loading clues" animation with its message.
 */
@Composable
private fun StartGameFollowCluesLoading() {
    // The composition stays null while the raw resource is parsed.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_loading_clues))
    // IterateForever keeps the animation looping until the clues arrive and this composable
    // leaves.
    val progress = animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )
    // The lambda moves each frame's read of progress.value into the animation, so this function is
    // not recomposed on every frame.
    StartGameFollowCluesAnimationMessage(
        composition, { progress.value }, 250.dp, Color.Transparent,
        stringResource(R.string.start_game_follow_clues_loading), 25.sp, AppColors.darkGrey
    )
}

/**
 * "Get ready" and the countdown, about five seconds as in the traditional game, then the match.
 */
@Composable
fun StartGameFollowCluesTimeRemaining(
    cluesList: List<WordClues>,
    categoryPlay: CategoryPlay,
    navController: NavController,
    viewModel: StartGameFollowCluesViewModel,
) {
    // Used only to create the countdown sound.
    val context = LocalContext.current
    // False for the first half second, while the "get ready" text shows. It turns true when the
    // countdown animation starts.
    val isTimeToStart = remember { mutableStateOf(false) }
    // Whole seconds left before the match, counted from 5 down to 0.
    val timeStart = remember { mutableIntStateOf(5) }
    // Null when the sound cannot be loaded; the countdown then runs silent.
    val countDownSound = remember { MediaPlayer.create(context, R.raw.countdown_to_start) }

    // Each pass takes one second and lowers the count by one. There are five passes, so "get
    // ready" shows for 0.5 s, the countdown runs for 4.5 s, and the match starts 5 s in.
    LaunchedEffect(Unit) {
        while (timeStart.intValue > 0) {
            delay(500)
            // The count is 5 only on the first pass, so the animation switch and the sound happen
            // once.
            if (timeStart.intValue == 5) {
                isTimeToStart.value = true
                countDownSound?.start()
            }
            delay(500)
            timeStart.intValue -= 1
        }
    }

    // While counting, the text or the countdown animation shows. At zero the match replaces them.
    if (timeStart.intValue > 0) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (isTimeToStart.value) {
                // The countdown animation runs once, with the default single iteration.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_countdown))
                val progress by animateLottieCompositionAsState(composition = composition)
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // The "get ready" text of the first half second.
                MyTitleText(
                    text = stringResource(R.string.start_game_follow_clues_before_start),
                    modifier = Modifier.padding(horizontal = 40.dp),
                    fontSize = 50.sp,
                    color = AppColors.darkGrey
                )
            }
        }
    } else {
        // The match is composed only after the countdown, so its timer starts then.
        StartGameFollowCluesMatch(cluesList, categoryPlay, navController, viewModel)
    }

    // On leaving, the player is handed to MediaCountDownDisposer. When create returned null, the
    // onDispose is empty.
    DisposableEffect(Unit) {
        if (countDownSound != null) MediaCountDownDisposer(countDownSound) else onDispose { }
    }
}

/**
 * One match, from its first word to its end screen.
 */
@Composable
private fun StartGameFollowCluesMatch(
    cluesList: List<WordClues>,
    categoryPlay: CategoryPlay,
    navController: NavController,
    viewModel: StartGameFollowCluesViewModel,
) {
    val context = LocalContext.current
    // Remembered once, so the match and its counters survive recompositions. The match time comes
    // from the saved preference, and lives keep their default of 3.
    val match = remember {
        StartGameFollowCluesMatchState(cluesList, viewModel.getMatchTimeSharedPreferences(context))
    }
    val responseState by viewModel.responseState.collectAsStateWithLifecycle()
    val answerValidationState by viewModel.getAnswerValidationState.collectAsStateWithLifecycle()
    // The typed guess lives in the view model, so clearing it there empties the card.
    val textAnswer by viewModel.textAnswerState.collectAsStateWithLifecycle()
    // While a sent guess waits for the game server's verdict: the validation state it was sent
    // from. Every later update is a new object, so only the verdict that follows is taken.
    val sentFrom = remember { mutableStateOf<StartGameFollowCluesAnswerValidationViewState?>(null) }
    // True while the 1.5 s lost-life screen shows after a wrong guess.
    val showLoseLife = remember { mutableStateOf(false) }

    // Ticks once a second until the match is over. In a 60 s match the 56th tick leaves 4 s and
    // plays the countdown sound.
    LaunchedEffect(Unit) {
        while (!match.isOver) {
            delay(1000)
            match.tick()
            // Time only falls, so the value 4 comes once and the sound plays once.
            if (match.timeRemaining == 4) {
                viewModel.playCountDownSound()
            }
        }
    }

    // Reruns when the validation state or the pending guess changes. A verdict counts only if a
    // guess is pending, the state is a new object since the send (checked by identity, not
    // equality), and loading is over.
    LaunchedEffect(answerValidationState, sentFrom.value) {
        val sent = sentFrom.value
        // A failed call leaves isEqual null: the toast has been shown and the guess stays typed.
        if (sent != null && answerValidationState !== sent && !answerValidationState.isLoading) {
            // Cleared first, so the rerun this change triggers finds no pending guess and the
            // verdict is applied once.
            sentFrom.value = null
            val isEqual = answerValidationState.isEqual
            // A verdict that arrives after the match has ended is dropped.
            if (isEqual != null && !match.isOver) {
                // Clears the guess card for the next try.
                viewModel.setTextAnswer("")
                vibrate(context)
                if (isEqual) {
                    viewModel.playCorrectAnswerSound()
                    // The match records the correct answer and moves to the next word before the
                    // view model is told.
                    match.correct()
                    viewModel.correctAnswer()
                } else {
                    viewModel.playWrongAnswerSound()
                    // The life is taken through OnLifeLoseAction, which wraps match.loseLife. At
                    // zero lives isOver wins, and the end screen shows instead of the lost-life
                    // screen.
                    OnLifeLoseAction(match::loseLife).invoke()
                    showLoseLife.value = true
                }
            }
        }
    }

    // One guess at a time: a send needs a current word, non-blank text and no pending guess.
    val onSendGuess = {
        val word = match.currentWord
        if (word != null && textAnswer.textAnswer.isNotBlank() && sentFrom.value == null) {
            vibrate(context)
            playClickSound(context)
            // Recorded before sending. Every later state, loading ones included, is then a
            // different object, and the first finished one counts as the verdict.
            sentFrom.value = viewModel.getAnswerValidationState.value
            // Has the typed text judged against the word's topic within the category.
            viewModel.validateAnswerWithAi(word.topic, textAnswer.textAnswer, categoryPlay.category.name)
        }
    }

    // Passing is refused while a guess is pending, so that guess's verdict cannot land on the next
    // word.
    val onChangeWord = {
        if (sentFrom.value == null && !match.isOver) {
            vibrate(context)
            viewModel.setTextAnswer("")
            // The pass is recorded as an incorrect answer, and the match moves to the next word at
            // its first clue.
            match.changeWord()
            viewModel.nextWord()
        }
    }

    // The branch order sets priority: end screen, then the guessed or passed word, then the lost
    // life, then play.
    if (match.isOver) {
        StartGameFollowCluesEndGame(match, categoryPlay, navController)
    } else if (responseState == StartGameFollowCluesViewModel.ResponseState.Correct ||
        responseState == StartGameFollowCluesViewModel.ResponseState.Skip
    ) {
        // The word shown is the match's latest result, the one just guessed or passed.
        StartGameFollowCluesResultWord(
            isCorrect = responseState == StartGameFollowCluesViewModel.ResponseState.Correct,
            word = match.results.last().word
        )
        // Starts when this branch appears and is cancelled if it leaves. After 1.5 s the view
        // model's normalState is called.
        LaunchedEffect(Unit) {
            delay(1500)
            viewModel.normalState()
        }
    } else if (showLoseLife.value) {
        StartGameFollowCluesLoseLife()
        // After 1.5 s the flag drops and play resumes.
        LaunchedEffect(Unit) {
            delay(1500)
            showLoseLife.value = false
        }
    } else {
        // The playing screen, wired to the guess, pass and close handlers above.
        StartGameFollowCluesPlaying(
            match = match,
            textAnswer = textAnswer.textAnswer,
            onTextChange = {
                // A guess is at most 50 characters long.
                if (it.length <= 50) viewModel.setTextAnswer(it)
            },
            onSendGuess = onSendGuess,
            onChangeWord = onChangeWord,
            onClose = {
                vibrate(context)
                playClickSound(context)
                navController.navigate(BottomNavigation, PopUpToStartDestinationAction(navController))
            }
        )
    }
}

/**
 * The timer, score, hearts, current clue, pass track and guess card of one running word.
 */
@Composable
private fun StartGameFollowCluesPlaying(
    match: StartGameFollowCluesMatchState,
    textAnswer: String,
    onTextChange: (String) -> Unit,
    onSendGuess: () -> Unit,
    onChangeWord: () -> Unit,
    onClose: () -> Unit,
) {
    // Kept across words, so the effect below can bring the clue row into view.
    val scrollState = rememberScrollState()
    // The caller shows the end screen once no word is left, so this return is only a guard.
    val word = match.currentWord ?: return
    val compositionLife by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_life))
    // Loops forever, and every heart reads this one progress, so all hearts beat in step.
    val progressLife = animateLottieCompositionAsState(
        composition = compositionLife,
        iterations = LottieConstants.IterateForever,
    )
    // The looping thinking figure above the word number.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_thinking_guy))
    val progress = animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )

    // Brings the clue row into view for each new word and clue.
    LaunchedEffect(match.wordIndex, match.clueIndex) {
        scrollToEnd(scrollState)
    }

    // Layers: the column is at the top, the guess card is pinned to the bottom, and the close
    // button is drawn last, over both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(color = Color.White)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // time
            MyTitleText(
                text = "${match.timeRemaining}s",
                modifier = Modifier.padding(top = 45.dp),
                fontSize = 35.sp,
                color = AppColors.darkGrey
            )
            // corrects and lives
            Row(
                modifier = Modifier.padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count of correct answers among the results so far.
                MyTitleText(
                    text = stringResource(R.string.start_game_corrects, match.corrects),
                    modifier = Modifier.padding(end = 20.dp),
                    fontSize = 22.sp,
                    color = AppColors.darkGrey,
                    fontWeight = FontWeight.Normal
                )
                // One heart per life left: 3 lives draw 3 hearts, and each lost life drops one.
                repeat(match.lives) {
                    LottieAnimation(
                        composition = compositionLife,
                        progress = LifeProgressProvider(progressLife),
                        modifier = Modifier.size(40.dp)
                    )
                }
            }

            // Only this part scrolls; the timer and the hearts stay fixed above it.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LottieAnimation(
                    composition = composition,
                    progress = { progress.value },
                    modifier = Modifier.height(200.dp)
                )
                // word number
                MyTitleText(
                    text = stringResource(R.string.start_game_follow_clues_word_text, match.wordIndex + 1),
                    modifier = Modifier.padding(vertical = 10.dp),
                    fontSize = 25.sp,
                    color = AppColors.middleGray
                )
                // A drag far enough along the track triggers onChangeWord.
                StartGameFollowCluesSwipeToChangeWord(onChangeWord)
                // current clue
                Text(
                    text = word.clues.getOrElse(match.clueIndex) { "" },
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .padding(horizontal = 25.dp),
                    color = AppColors.darkGrey,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp,
                )
                Row(
                    modifier = Modifier.padding(top = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // clueIndex is zero-based, so the first of 4 clues reads "1/4". After "4/4"
                    // the next clue wraps back to "1/4".
                    MyTitleText(
                        text = stringResource(
                            R.string.start_game_follow_clues_clue_text,
                            "${match.clueIndex + 1}/${word.clues.size}"
                        ),
                        modifier = Modifier.padding(horizontal = 8.dp),
                        fontSize = 22.sp,
                        color = AppColors.darkGrey
                    )
                    // Shows the word's next clue.
                    FloatingActionButton(
                        onClick = { match.nextClue() },
                        containerColor = Color.White,
                        contentColor = AppColors.greenNew,
                        elevation = FloatingActionButtonDefaults.elevation(
                            defaultElevation = 0.dp
                        )
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_circle_right_50),
                            contentDescription = "Next clue",
                            modifier = Modifier.size(45.dp)
                        )
                    }
                }
                // Keeps the clue row clear of the guess card drawn over the bottom.
                Spacer(modifier = Modifier.height(170.dp))
            }
        }
        //guess word input card
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // The card gets the text, its change and send handlers, and, as its last lambda, the
            // send button.
            StartGameFollowCluesGuessWordCard(textAnswer, onTextChange, onSendGuess) {
                // Calls the same onSendGuess as the card, so the pending-guess guard applies to
                // both.
                FloatingActionButton(
                    onClick = onSendGuess,
                    containerColor = Color.White,
                    contentColor = AppColors.greenNew,
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 0.dp
                    )
                ) {
                    GuessWordFabContent()
                }
            }
        }
        // close game
        FloatingActionButton(
            onClick = onClose,
            modifier = Modifier
                .padding(start = 15.dp)
                .padding(top = 45.dp),
            containerColor = Color.White,
            contentColor = AppColors.strongGray,
            elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = 0.dp
            )
        ) {
            // Leaves the match for the bottom navigation at once, with no end screen.
            Icon(
                painter = painterResource(R.drawable.ic_cancel_circle_50),
                contentDescription = "Close game",
                modifier = Modifier.size(45.dp)
            )
        }
    }
}

/**
 * A track whose thumb is dragged from its right end to the left; released past half the way, the
 * word changes. The thumb always goes back. The tutorial shows it with no action.
 */
@Composable
fun StartGameFollowCluesSwipeToChangeWord(onChangeWord: () -> Unit = EmptyScreenAction) {
    // The full track width. The thumb travels it less one thumb.
    val trackWidth = 280.dp
    val thumbSize = 56.dp
    // Negative: how far left the thumb can be dragged, in pixels. For 56 dp minus 280 dp at
    // density 2, that is -448 px.
    val maxOffset = with(LocalDensity.current) { (thumbSize - trackWidth).toPx() }
    // The thumb's offset from its resting place at the right end. It is zero at rest and negative
    // while dragged left.
    val offsetX = remember { mutableFloatStateOf(0f) }
    val isDragging = remember { mutableStateOf(false) }
    // Lets the effect call the latest callback without restarting when the caller passes a new
    // lambda.
    val currentOnChangeWord by rememberUpdatedState(onChangeWord)

    // Runs at each start and end of a drag. It also runs once at first composition, where an
    // offset of 0 lies above half of maxOffset, so nothing fires.
    LaunchedEffect(isDragging.value) {
        if (!isDragging.value) {
            // Halfway test. With maxOffset at -448 px, a release at -300 px changes the word and a
            // release at -100 px does not.
            if (offsetX.floatValue <= maxOffset / 2) {
                currentOnChangeWord()
            }
            offsetX.floatValue = 0f
        }
    }

    Box(
        modifier = Modifier
            .padding(vertical = 10.dp)
            .width(trackWidth)
            .height(thumbSize)
            .background(AppColors.greenNew.copy(alpha = 0.15f), RoundedCornerShape(50))
            .pointerInput(maxOffset) {
                // Keyed on maxOffset, so the detector restarts when density changes it. Cancel
                // shares the end handler, so a cancelled drag is judged like a release.
                detectHorizontalDragGestures(
                    onDragStart = DragStartHandler(isDragging),
                    onDragEnd = DragEndHandler(isDragging),
                    onDragCancel = DragEndHandler(isDragging),
                    onHorizontalDrag = DragDeltaHandler(maxOffset, offsetX),
                )
            },
        contentAlignment = Alignment.CenterEnd
    ) {
        // End padding of one thumb centres the label in the part of the track to the left of the
        // resting thumb.
        MyLittleText(
            text = stringResource(R.string.start_game_follow_clues_swipe_to_change_word),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = thumbSize),
            fontSize = 13.sp,
            color = AppColors.darkGrey
        )
        // CenterEnd rests the thumb at the right end, and the offset moves it left by the dragged
        // pixels, rounded.
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.floatValue.roundToInt(), 0) }
                .size(thumbSize)
                .background(AppColors.greenNew, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_left_50),
                contentDescription = "Change word",
                modifier = Modifier.size(36.dp),
                tint = Color.White
            )
        }
    }
}

/**
 * The word just guessed or passed, over the green or red of the traditional game's answers.
 */
@Composable
private fun StartGameFollowCluesResultWord(isCorrect: Boolean, word: String) {
    // Both animations load and run on every show, and only the one matching isCorrect is drawn.
    val compositionCorrect by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_success))
    val progressCorrect = animateLottieCompositionAsState(composition = compositionCorrect)
    val compositionSkip by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_skip))
    val progressSkip = animateLottieCompositionAsState(composition = compositionSkip)
    // ResultWordProgressProvider is given isCorrect and both progress states.
    StartGameFollowCluesAnimationMessage(
        if (isCorrect) compositionCorrect else compositionSkip,
        ResultWordProgressProvider(isCorrect, progressCorrect, progressSkip), 200.dp,
        if (isCorrect) AppColors.correctAnswer else AppColors.incorrectAnswer,
        stringResource(if (isCorrect) R.string.start_game_correct_answer else R.string.start_game_incorrect_answer),
        50.sp, Color.White
    ) {
        // The word goes under the message through the more slot.
        MyTitleText(
            text = word,
            modifier = Modifier.padding(horizontal = 40.dp, vertical = 15.dp),
            fontSize = 35.sp,
            color = Color.White
        )
    }
}

@Composable
private fun StartGameFollowCluesLoseLife() {
    // The lose-life animation plays once.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_lose_live))
    val progressLives = animateLottieCompositionAsState(composition = composition)
    // LoseLifeProgressProvider reads progressLives.progress on each call.
    StartGameFollowCluesAnimationMessage(
        composition, LoseLifeProgressProvider(progressLives), 200.dp, AppColors.incorrectAnswer,
        stringResource(R.string.start_game_follow_clues_lose_lives), 45.sp, Color.White
    )
}

/**
 * Why the match ended, for three seconds, then EndGame with the results, as the traditional game
 * does.
 */
@Composable
private fun StartGameFollowCluesEndGame(
    match: StartGameFollowCluesMatchState,
    categoryPlay: CategoryPlay,
    navController: NavController,
) {
    // The end reason is checked in this order: no word left, then no lives, and otherwise time ran
    // out. A wrong guess or a timeout leaves the word in place, so only guessing or passing the
    // last word reaches congratulations.
    val noWordsLeft = match.currentWord == null
    val animation = when {
        noWordsLeft -> R.raw.animation_congratulations
        match.lives <= 0 -> R.raw.animation_lose_live
        else -> R.raw.animation_time_over
    }
    val message = when {
        noWordsLeft -> R.string.start_game_follow_clues_congratulations
        match.lives <= 0 -> R.string.start_game_follow_clues_lose_lives
        else -> R.string.start_game_follow_clues_time_over
    }
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animation))
    val progress = animateLottieCompositionAsState(composition = composition)

    // Runs once, three seconds after the end screen appears. EndGame gets the results and the
    // played category as Gson JSON strings.
    LaunchedEffect(Unit) {
        delay(3000)
        navController.navigate(EndGame(Gson().toJson(match.results), Gson().toJson(categoryPlay)))
    }

    StartGameFollowCluesAnimationMessage(
        composition, { progress.value }, 250.dp, Color.White, stringResource(message), 40.sp, AppColors.darkGrey
    )
}

/**
 * A whole-screen animation over [background] with [message] under it, and any [more] below; the
 * loading, answer, lost-life and end screens of the match.
 */
@Composable
private fun StartGameFollowCluesAnimationMessage(
    composition: LottieComposition?,
    progress: () -> Float,
    size: Dp,
    background: Color,
    message: String,
    fontSize: TextUnit,
    color: Color,
    more: @Composable () -> Unit = {},
) {
    // Fills the screen with the background and centres its content both ways.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // size gives a square animation area.
        LottieAnimation(composition = composition, progress = progress, modifier = Modifier.size(size))
        MyTitleText(
            text = message,
            modifier = Modifier.padding(horizontal = 40.dp),
            fontSize = fontSize,
            color = color
        )
        // Extra content is drawn last, below the message.
        more()
    }
}
