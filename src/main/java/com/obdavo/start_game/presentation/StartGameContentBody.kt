/*
 * Renders the start game screen: a tutorial until it is dismissed, then a white full-screen box
 * showing either a prompt to place the phone on the forehead or the time remaining view. The
 * branch is chosen from a stored tutorial flag read through the view model, the shared alreadyShow
 * state and the initialPosition state, all read on each recomposition, so a change to either state
 * switches what is shown. Dismissing the tutorial stores the flag and sets alreadyShow, which
 * moves to the second branch, where media players and sensor listening are started.
 */
package com.obdavo.start_game.presentation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.obdavo.R
import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.generic_components.MyTitleText

/**
 * The overall layout is:
 *  -> initialPosition
 *      -> true goes directly to time remaining screen
 *      -> false asks to place the phone on the forehead
 */

/**
 * Composable content of the start game screen.
 *
 * Shows the tutorial until it has been dismissed. Afterwards it initializes the media players
 * and sensor listening, and shows either the positioning prompt or the time remaining screen.
 */
class StartGameContentBody(
    private val viewModel: StartGameViewModel,
    private val context: Context,
    private val alreadyShow: MutableState<Boolean>,
    private val listWords: List<String>,
    private val categoryPlay: CategoryPlay?,
    private val navController: NavController,
    private val initialPosition: State<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val tutorialTraditionalCharades =
            viewModel.getTutorialTraditionalCharadesSharedPreferences(context)

        // The tutorial shows only while both the stored flag and alreadyShow are false; because
        // alreadyShow is a MutableState, the dismiss callback setting it triggers recomposition
        // into the else branch.
        if (!tutorialTraditionalCharades && !alreadyShow.value) {
            StartGameTutorial(
                StartGameContentTutorialDismiss(viewModel, context, alreadyShow)
            )
        } else {
            // Keyed on Unit, so initialization runs once when this branch enters composition
            // rather than on each recomposition; leaving and re-entering the branch would run it
            // again.
            LaunchedEffect(Unit) {
                StartGameInitialize(viewModel, context)
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // While initialPosition is false the prompt is shown; once it turns true the time
                // remaining screen replaces it.
                if (!initialPosition.value) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        MyTitleText(
                            text = stringResource(R.string.start_game_put_the_cellphone_in_forehead),
                            modifier = Modifier.padding(horizontal = 40.dp, vertical = 0.dp),
                            fontSize = 60.sp,
                            color = AppColors.darkGrey,
                            maxFontSize = 60.sp
                        )
                    }
                } else {
                    StartGameTimeRemaining(
                        listWords = listWords,
                        play = categoryPlay,
                        navController = navController,
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}
