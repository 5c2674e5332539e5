/*
 * The end-of-match screen takes the result list and the CategoryPlay that was played. It reads the
 * saved flag from EndGameViewModel and switches the activity back to portrait. Each exit from the
 * screen is a navigation: the category list clears the whole back stack, and playing again
 * serializes the CategoryPlay to JSON for StartGame. Saving goes through the view model, whose
 * flag then disables the save button. EndGameResultRow draws one word with its icon. EndGameButton
 * wraps MyButton with the shared click feedback.
 */
package com.obdavo.end_game.presentation

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.gson.Gson
import com.obdavo.R
import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.navigation.BottomNavigation
import com.obdavo.navigation.StartGame
import com.obdavo.start_game.domain.model.EndGameResult
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.GenericReviewPlayStoreDialog
import com.obdavo.utils.generic_components.GenericTopBarComponent
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.MyNormalText
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.utils.getVipAiSubscriptionValidate
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

/**
 * The end of a match: each word with its result, then play again, choose another category and,
 * for a category made by the AI, save it. Mike's clues can't be played again at once by users
 * without the AI plan (its 10-minute wait). The review dialog comes once, at the third game.
 */
@Composable
fun EndGameScreen(
    navController: NavController,
    listEndGame: List<EndGameResult>,
    categoryPlay: CategoryPlay,
    model: EndGameViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Null when the context is not an Activity; then the orientation is left alone and the review
    // dialog is never shown.
    val activity = context as? Activity
    // The match ran in landscape.
    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    val isCategorySaved by model.isCategorySaved.collectAsStateWithLifecycle()
    // shouldShowReviewDialog also increments the stored game counter. rememberSaveable restores
    // the saved flag after recreation, such as a rotation, without calling it again.
    val showReviewDialog = rememberSaveable { mutableStateOf(model.shouldShowReviewDialog(context)) }
    // For example, mode "game-mode-mikes-clues" without a valid AI subscription gives false; any
    // other mode gives true whatever the subscription.
    val canPlayAgain = categoryPlay.mode != "game-mode-mikes-clues" || getVipAiSubscriptionValidate(context)

    // Leaving the results goes back to the categories, never into the finished match.
    val chooseAnotherCategory = {
        navController.navigate(BottomNavigation) {
            // Popping up to the graph's own id, inclusive, removes every entry, so
            // BottomNavigation is left alone on the back stack.
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }
    // The system back press takes the same route as the button.
    BackHandler(onBack = chooseAnotherCategory)

    if (showReviewDialog.value && activity != null) {
        GenericReviewPlayStoreDialog(
            onDismiss = { showReviewDialog.value = false },
            onReviewOrEmailSent = { showReviewDialog.value = false },
            activity = activity
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { GenericTopBarComponent(stringResource(R.string.end_game_top_bar_title)) }
    ) { innerPadding ->
        CharadesAiTheme(dynamicColor = false) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(AppColors.purpleStrong, AppColors.greenNew)))
                    .padding(innerPadding)
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MyTitleText(
                    text = stringResource(R.string.end_game_result),
                    modifier = Modifier.padding(top = 15.dp),
                    fontSize = 28.sp,
                    color = Color.White
                )
                // Any state other than "correct-answer" counts as incorrect, so seven results with
                // five correct show 5 and 2, three spaces apart.
                MyNormalText(
                    text = stringResource(R.string.start_game_corrects, listEndGame.count { it.state == "correct-answer" }) +
                        "   " + stringResource(R.string.start_game_incorrects, listEndGame.count { it.state != "correct-answer" }),
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )

                // The weight gives the list the height the buttons leave, so the list scrolls and
                // the buttons stay on screen.
                LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    items(listEndGame) { result ->
                        EndGameResultRow(result)
                    }
                }

                EndGameButton(
                    text = stringResource(if (canPlayAgain) R.string.end_game_play_again else R.string.end_game_play_again_disable),
                    isEnable = canPlayAgain
                ) {
                    // The category travels as a Gson JSON string in the route. Popping up to the
                    // previous StartGame entry, inclusive, also removes everything above it, so
                    // back does not return to the finished match.
                    navController.navigate(StartGame(Gson().toJson(categoryPlay))) {
                        popUpTo<StartGame> { inclusive = true }
                    }
                }
                EndGameButton(text = stringResource(R.string.end_game_chose_another_category)) {
                    chooseAnotherCategory()
                }
                // Only a category made by the AI is not kept anywhere yet.
                if (categoryPlay.level == "ai-level") {
                    // Once isCategorySaved turns true, the button is disabled and shows the saved
                    // text.
                    EndGameButton(
                        text = stringResource(if (isCategorySaved) R.string.end_game_save_category_disable else R.string.end_game_save_category),
                        isEnable = !isCategorySaved
                    ) {
                        model.saveCategory(context, categoryPlay.category)
                    }
                }
            }
        }
    }
}

@Composable
private fun EndGameResultRow(result: EndGameResult) {
    val isCorrect = result.state == "correct-answer"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        MyNormalText(
            text = result.word,
            modifier = Modifier.weight(1f),
            fontSize = 20.sp,
            color = Color.White,
            textAlign = TextAlign.Start
        )
        // The raw state string doubles as the icon's accessibility description.
        Icon(
            painter = painterResource(if (isCorrect) R.drawable.ic_check_circle_24 else R.drawable.ic_cancel_circle_50),
            contentDescription = result.state,
            modifier = Modifier.size(30.dp),
            tint = if (isCorrect) AppColors.easyGreen else AppColors.hardRed
        )
    }
}

@Composable
private fun EndGameButton(text: String, isEnable: Boolean = true, onClick: () -> Unit) {
    val context = LocalContext.current
    // The vibration and sound come before the action, so every button gives the same feedback.
    MyButton(
        onClick = {
            vibrate(context)
            playClickSound(context)
            onClick()
        },
        text = text,
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.orangeNew,
            contentColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        isEnable = isEnable
    )
}
